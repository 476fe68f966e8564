// Stand-in for Compose's Size helpers (b = width of a packed size).
package Z;

public final class e {
    public static float b(long size) {
        return Float.intBitsToFloat((int) (size >> 32));
    }
}
