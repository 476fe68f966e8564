package app.bridge;

import api.DelegatingInterceptor;
import api.DomainFallbackInterceptor;

import app.webview.NoOpFileChooserHandler;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Dispatchers;
import okhttp3.OkHttpClient;

// Merged Function0: kind 3 builds the API client (NetworkDefaults.lazyClient); 15/16 the main/background dispatchers; 17 the default file chooser.
public final class ProbeScope implements Function0<Object> {
    public final int kind;

    public ProbeScope(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 3:
                // Host rewrite and failover (not for "/"), then the API headers and device signature on each attempt.
                return new OkHttpClient.Builder()
                        .addInterceptor(new DelegatingInterceptor(new DomainFallbackInterceptor(0)))
                        .addInterceptor(new DomainFallbackInterceptor(1))
                        .build();
            case 15:
                // WebViewErrorHandler's main dispatcher (UI work after a load error)
                return Dispatchers.getMain();
            case 16:
                // WebViewErrorHandler's background dispatcher (the domain probe)
                return Dispatchers.getIO();
            case 17:
                // LocalFileChooserHandler's default: no picker, the page gets no file
                return new NoOpFileChooserHandler();
            default:
                throw new IllegalStateException("ProbeScope kind " + kind);
        }
    }
}
