package app.paths;

/** R8 string outline. */
public final class PathJoiner {
    public static String join(String first, String second, String third) {
        return first + second + third;
    }
}
