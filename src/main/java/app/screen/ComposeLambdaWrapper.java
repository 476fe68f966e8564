/*
 * Replays ContentRenderer.renderContent for the stored content and key when invoked with a
 * Composer and an Integer, which is only cast and then ignored.
 */
package app.screen;

import app.bridge.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.content.ContentRenderer;
import app.functions.Getter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaWrapper implements Function2 {
    public final Getter content;
    public final int changedFlags;
    public final int key;

    public ComposeLambdaWrapper(Getter content, int changedFlags, int key) {
        this.content = content;
        this.changedFlags = changedFlags;
        this.key = key;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // Bit 1 is ORed into the stored changed flags before they pass through updateChangedFlags,
        // so the low bit is set whatever value was saved.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ContentRenderer.renderContent(content, composer, flags, key);
        return Unit.INSTANCE;
    }
}
