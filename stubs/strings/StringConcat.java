// Adapter for R8's string-concatenation outlines.
package strings;

public final class StringConcat {
    public static String join(String a, String b) {
        return a + b;
    }

    public static String join(String a, String b, String c) {
        return a + b + c;
    }

    public static String joinWith(String a, String b, String c) {
        return a + b + c;
    }

    public static String joinIndexed(int index, String prefix, String suffix) {
        return prefix + index + suffix;
    }

    public static String appendAndBuild(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }
}
