/*
 * Wraps another OkHttp interceptor and bypasses it for requests whose encoded path is exactly "/".
 * Those requests go down the chain unchanged, and every other request is handed to the wrapped
 * interceptor.
 */
package api;

import okhttp3.Interceptor.Chain;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import java.io.IOException;

public final class DelegatingInterceptor implements Interceptor {
    public final Interceptor delegate;

    public DelegatingInterceptor(Interceptor delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (request.url().encodedPath().equals("/")) return chain.proceed(request);
        else return delegate.intercept(chain);
    }
}
