// Stand-in for an R8 outline that formats a value (ActionStub kind 1).
package format;

public final class StringFormat {
    public static String format(Object value) {
        return String.valueOf(value);
    }
}
