// Stand-in for Compose's Color.Unspecified under a readable name.
package app.graphics;

public final class Durations {
    public static final long unspecified = a0.r_2.g;
}
