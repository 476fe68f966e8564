// Adapter for kotlin.jvm.internal.Intrinsics (obfuscated as s4.h_2; a = areEqual, e = checkNotNullParameter).
package s4;

import kotlin.jvm.internal.Intrinsics;

public final class h_2 {
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void e(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
