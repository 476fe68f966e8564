package api;

import chain.InterceptorChain;
import http.HttpRequest;
import http.HttpResponse;
import http.Interceptor;
import interceptors.ChainInterceptor;

public final class DelegatingInterceptor implements Interceptor {
    public final ChainInterceptor delegate;

    public DelegatingInterceptor(ChainInterceptor delegate0) {
        delegate = delegate0;
    }

    @Override
    public final HttpResponse intercept(InterceptorChain chain) {
        HttpRequest request = chain.request;
        if (request.url.encodedPath().equals("/")) return chain.proceed(request);
        else return delegate.intercept(chain);
    }
}
