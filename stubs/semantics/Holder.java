// Stand-in for Compose's ProgressBarRangeInfo(current, range).
package semantics;

public final class Holder {
    public final float current;
    public final Object range;

    public Holder(float current, Object range) {
        this.current = current;
        this.range = range;
    }
}
