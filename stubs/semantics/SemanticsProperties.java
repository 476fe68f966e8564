// Stand-in for Compose's SemanticsProperties (the keys used here).
package semantics;

public class SemanticsProperties {
    public static final String rangeInfo = "ProgressBarRangeInfo";
    public static final String contentDescription = "ContentDescription";
    public static final String role = "Role";
}
