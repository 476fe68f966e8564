package app.bridge;

import api.DelegatingInterceptor;
import api.DomainFallbackInterceptor;

import kotlin.jvm.functions.Function0;
import okhttp3.OkHttpClient;

// Merged Function0: kind 3 builds the API client (NetworkDefaults.lazyClient).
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
            default:
                throw new IllegalStateException("ProbeScope kind " + kind);
        }
    }
}
