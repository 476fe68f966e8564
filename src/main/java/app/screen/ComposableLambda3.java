/*
 * Supplies three composable content bodies selected by type, each invoked with a scope receiver, a
 * Composer and an integer flag word. Type 0 draws the String held in data through AppText.text,
 * with size ListUtils.sp(14), FontQuery.normal and the theme font family. Type 1 renders each
 * SocialItem in the ArrayList held in data inside a FlowRow scope. Any other type wraps the State
 * held in data in a remembered getter that feeds a LinearProgressIndicator. The runtime type of
 * data must match what the chosen branch casts it to, or invoke throws ClassCastException.
 */
package app.screen;

import androidx.compose.runtime.State;
import app.bridge.Composer;
import app.bridge.ComposerEmpty;
import app.compose.AnimatedScope;
import kotlin.jvm.functions.Function3;
import app.layout.Arrangements;
import app.layout.ButtonScope;
import app.layout.FlowRowScope;
import app.state.ValueGetter;
import app.time.Durations;
import app.time.Easing;
import app.ui.AppText;
import app.ui.Modifiers;
import app.ui.LinearProgressIndicator;
import fonts.FontFamily;
import fonts.FontQuery;
import app.theme.ThemeTokens;
import app.util.ListUtils;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ComposableLambda3 implements Function3 {
    /**
     * Selects the branch of invoke: 0 and 1 are specific, and every other value falls through to
     * the progress-indicator branch.
     */
    public final int type;
    public final Object data;

    public ComposableLambda3(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object flags) {
        switch (type) {
            case 0:
                {
                    ButtonScope buttonScope = (ButtonScope) scope;
                    Composer composerValue = (Composer) composer;
                    int flagsValue = ((Number) flags).intValue();
                    Intrinsics.checkNotNullParameter(buttonScope, "$this$Button");
                    // The body is skipped only when the masked flag bits equal exactly 16 and the
                    // composer allows skipping. In that case skipToGroupEnd keeps the previous
                    // output instead of emitting the text again.
                    if ((flagsValue & 0x11) == 16 && composerValue.getSkipping()) {
                        composerValue.skipToGroupEnd();
                    } else {
                        long fontSize = ListUtils.sp(14);
                        FontQuery fontWeight = FontQuery.normal;
                        FontFamily fontFamily = ThemeTokens.fontFamily;
                        long letterSpacing = ListUtils.sp(0);
                        AppText.text((String) this.data, null, 0L, fontSize, fontWeight, fontFamily, letterSpacing, null, null, 0L, 0, false, 1, 0, null, composerValue, 114843648, 24576, 245294);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    FlowRowScope flowScope = (FlowRowScope) scope;
                    Composer composerValue = (Composer) composer;
                    int flagsValue = ((Number) flags).intValue();
                    Intrinsics.checkNotNullParameter(flowScope, "$this$FlowRow");
                    if ((flagsValue & 0x11) == 16 && composerValue.getSkipping()) {
                        composerValue.skipToGroupEnd();
                    } else {
                        // The size is read once before the loop and items are fetched by index.
                        // Each item is drawn with Durations.MEDIUM and true.
                        ArrayList items = (ArrayList) this.data;
                        int size = items.size();
                        for (int i = 0; i < size; i++) {
                            SocialItemRenderer.render((SocialItem) items.get(i), Durations.MEDIUM, true, composerValue, 432, 0);
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    AnimatedScope animatedScope = (AnimatedScope) scope;
                    Composer composerValue = (Composer) composer;
                    ((Number) flags).intValue();
                    Intrinsics.checkNotNullParameter(animatedScope, "$this$AnimatedVisibility");
                    composerValue.startReplaceableGroup(5004770);
                    State state = (State) this.data;
                    // A new getter is built when the state object differs from the one seen in the
                    // last composition, or when nothing is remembered yet (the empty sentinel).
                    // Otherwise the stored getter is reused, so the indicator keeps the same
                    // instance across recompositions.
                    boolean changed = composerValue.changed(state);
                    Object value = composerValue.rememberedValue();
                    if (changed || value == ComposerEmpty.INSTANCE) {
                        value = new ValueGetter(7, state);
                        composerValue.updateRememberedValue(value);
                    }
                    app.functions.Getter getter = (app.functions.Getter) value;
                    composerValue.endReplaceableGroup(false);
                    LinearProgressIndicator.render(getter, Modifiers.animate(Arrangements.derive(Arrangements.DEFAULT, 2), Durations.SHORT, Easing.STANDARD), 0L, 0L, 0, 0.0F, null, composerValue, 48);
                    return Unit.INSTANCE;
                }
        }
    }
}
