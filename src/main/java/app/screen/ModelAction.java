package app.screen;

import app.webscreen.WebScreenModel;

import kotlin.jvm.functions.Function0;

/** Values of the web-screen model for the page tracker; kind 1 is the URL of the current page. */
public final class ModelAction implements Function0<String> {
    public final WebScreenModel model;
    public final int kind;

    public ModelAction(WebScreenModel model, int kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public final String invoke() {
        String url = model.webView != null ? model.webView.getUrl() : null;
        return url != null ? url : model.trackUrl;
    }
}
