// Stand-in for Compose animation durations in milliseconds under a readable name.
package app.time;

public final class Durations {
    public static final int SHORT = 150;
    public static final int MEDIUM = 300;
}
