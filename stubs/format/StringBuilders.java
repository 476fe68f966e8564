// Adapter for an R8 StringBuilder outline (named format.PathJoiner; appendField = append(int).append(char).toString()).
package format;

public final class PathJoiner {
    public static String appendField(StringBuilder sb, int value, char end) {
        return sb.append(value).append(end).toString();
    }
}
