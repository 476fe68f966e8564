/*
 * Re-runs one of two startup renderers with the stored Getter when invoked with a Composer and an
 * Integer. Type 0 calls StartupState.renderPrimary and any other type calls renderSecondary, each
 * with flags from RecomposeScopeImplKt.updateChangedFlags(1).
 */
package app.screen;

import app.bridge.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.functions.Getter;
import app.startup.StartupState;

import kotlin.jvm.functions.Function2;

public final class ComposeLambda2 implements Function2 {
    public final int type;
    public final Getter block;

    @Override
    public final Object invoke(Object o, Object o1) {
        int currentType = this.type;
        // The second argument is only cast to Integer, which throws if it is anything else; its
        // value is otherwise ignored.
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        switch (currentType) {
            case 0:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                    StartupState.renderPrimary(block, composer, flags);
                    break;
                }
            default:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                    StartupState.renderSecondary(block, composer, flags);
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }

    public ComposeLambda2(Getter block, int unused, int type) {
        this.type = type;
        this.block = block;
    }
}
