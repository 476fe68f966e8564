// Adapter for an R8 string outline: appends two key/value pairs to a StringBuilder.
package text;

public final class StringBuilders {
    public static void appendPairs(StringBuilder sb, String key1, String value1, String key2, String value2) {
        sb.append(key1);
        sb.append(value1);
        sb.append(key2);
        sb.append(value2);
    }
}
