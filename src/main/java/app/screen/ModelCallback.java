package app.screen;

import app.webscreen.WebScreenModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Getters over the web-screen model handed to its helpers ([kind] picks the value). The helpers read the model
 * as [model], [host], [viewHolder] or [owner].
 */
public final class ModelCallback implements Function0<Object> {
    public final WebScreenModel model;
    public final WebScreenModel host;
    public final WebScreenModel viewHolder;
    public final WebScreenModel owner;
    public final int kind;

    public ModelCallback(WebScreenModel model, int kind) {
        this.model = model;
        this.host = model;
        this.viewHolder = model;
        this.owner = model;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        WebScreenModel model = this.model;
        switch (kind) {
            case 2:
                return model.trackUrl;
            case 3:
            case 10:
                return model._state.getValue().hasError;
            case 4:
                return model.retryCount;
            case 5:
                model.retryCount++;
                model.rebuildWebView(model.trackUrl, "auto_retry");
                return Unit.INSTANCE;
            case 9:
                return model.trackUrl;
            case 12:
                return model.bridgeManager;
            case 13:
                return model.webViewClient;
            case 14:
                return model.webChromeClient;
            default:
                // 1, 6, 7, 8, 11, 15: the current WebView
                return model.webView;
        }
    }

    public final Object get() {
        return invoke();
    }
}
