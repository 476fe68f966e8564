// Stand-in for Compose's Color.Unspecified as a packed colour.
package app.graphics;

public final class Colors {
    public static final long unspecified = a0.r_2.g;
}
