// Adapter for kotlin.collections.ArraysKt (obfuscated as f4.m_2; f0(mask, array) = joinToString with defaults).
package f4;

import kotlin.collections.ArraysKt;

public final class m_2 {
    public static String f0(int mask, Object[] array) {
        return ArraysKt.joinToString(array, ", ", "", "", -1, "...", null);
    }
}
