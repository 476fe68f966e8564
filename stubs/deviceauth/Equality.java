// Adapter for gms common.internal.Objects.equal (java.util.Objects.equals).
package deviceauth;

import java.util.Objects;

public final class Equality {
    public static boolean equalValues(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
