// Stand-in for Compose's ProgressBarRangeInfo(current, range).
package semantics;

public final class ProgressBarRangeInfo {
    public ProgressBarRangeInfo(float current, Object range) {
    }
}
