// Stand-in for Compose's ProgressBarRangeInfo(current, range).
package semantics;

public final class Holder {
    public Holder(float current, Object range) {
    }
}
