package app.screen;

import app.bridge.Composer;
import app.bridge.ComposerHelper;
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
        int flags = ComposerHelper.updateChangedFlags(changedFlags | 1);
        ContentRenderer.renderContent(content, composer, flags, key);
        return Unit.INSTANCE;
    }
}
