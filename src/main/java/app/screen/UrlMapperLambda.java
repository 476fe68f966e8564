/*
 * A shared single-argument handler that rejects a null String argument and otherwise returns
 * ScreenCleanup.INSTANCE for every input, ignoring its value.
 */
package app.screen;

import app.functions.BridgeEventHandler;
import app.screens.ScreenCleanup;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UrlMapperLambda extends Lambda implements BridgeEventHandler {
    public static final UrlMapperLambda INSTANCE = new UrlMapperLambda(1);

    public UrlMapperLambda(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((String) o, "it");
        return ScreenCleanup.INSTANCE;
    }
}
