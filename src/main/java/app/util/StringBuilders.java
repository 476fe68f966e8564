package app.util;

/** R8 outline: a log line builder start. */
public final class StringBuilders {
    public static StringBuilder join(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }
}
