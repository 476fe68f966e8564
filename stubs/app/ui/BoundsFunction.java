// Stand-in for a Compose UI merged Function1: kind 0 = the semantics inspector info, 2/3 = ScreenNode's attach/detach node visitors (nothing to visit here).
package app.ui;

public final class BoundsFunction implements kotlin.jvm.functions.Function1 {
    public BoundsFunction(int kind) {
    }

    @Override
    public Object invoke(Object value) {
        return kotlin.Unit.INSTANCE;
    }
}
