// Stand-in for Compose's Size (value class; packed = two floats, 0x7FC000007FC00000 = Unspecified).
package geometry;

public final class Size {
    public static final long UNSPECIFIED = 0x7FC000007FC00000L;

    public final long packed;

    public Size(long packed) {
        this.packed = packed;
    }
}
