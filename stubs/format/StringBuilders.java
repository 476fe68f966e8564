// Adapter for an R8 StringBuilder outline; appendField = append(int).append(char).toString().
package format;

public final class StringBuilders {
    public static String appendField(StringBuilder sb, int value, char end) {
        return sb.append(value).append(end).toString();
    }
}
