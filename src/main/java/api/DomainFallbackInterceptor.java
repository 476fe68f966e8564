/*
 * Works as one of two OkHttp interceptors, chosen by the kind given to the constructor. Kind 0
 * points the request at the host held in DomainManager and retries once on a status of 502 or
 * above, or on an exception. If it then fails in a connection-like way, it asks DomainProbe for
 * another domain and sends the request there once. Any other kind adds JSON, user-agent, site-code
 * and token headers, then device-signed headers computed over the body. On a 401 carrying
 * device_session_invalid it clears the stored session, loads a new one and resends. Checked
 * exceptions leave through sneakyThrow.
 */
package api;

import coroutines.Coroutines;
import app.device.DeviceAuth;
import app.device.DeviceSession;
import okhttp3.Interceptor.Chain;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.Result.Failure;
import core.ResultUtils;
import app.bridge2.DomainManager;
import domain.UserAgentProvider;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.RequestBody;
import kotlin.jvm.internal.Ref.ObjectRef;
import okio.Buffer;
import jobs.SessionLoader;
import kotlin.ResultKt;
import app.bridge2.DomainProbe;
import kotlin.text.StringsKt;

import android.util.Log;

import java.io.IOException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.UnknownHostException;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

public final class DomainFallbackInterceptor implements Interceptor {
    /**
     * Selects the behaviour: 0 for host rewriting with domain fallback, any other value for
     * headers and signing.
     */
    public final int kind;

    public DomainFallbackInterceptor(int kind) {
        this.kind = kind;
    }

    @Override
    public final Response intercept(Chain chain) {
        try {
        switch (kind)
        {
            case 0:
                // Wrapped in an ObjectRef because the same reference is later passed to
                // DomainProbe along with whatever request it then holds.
                ObjectRef requestRef = new ObjectRef();
                requestRef.element = chain.request();
                String currentHost = DomainManager.currentDomain;
                Log.i("DomainInterceptor", "Current host: "+currentHost+"-> "+((Request)requestRef.element).url().host());
                // An empty current domain leaves the request's original host in place.
                if (currentHost.length() > 0) {
                    Request.Builder builder = ((Request)requestRef.element).newBuilder();
                    HttpUrl.Builder urlBuilder = ((Request)requestRef.element).url().newBuilder();
                    urlBuilder.host(currentHost);
                    builder.url(urlBuilder.build());
                    requestRef.element = builder.build();
                }
                try {
                    Request request = (Request)requestRef.element;
                    int attemptCount = 0;
                    // Trace: a 503 on the first send sets attemptCount to 1 and loops, and a
                    // second status of 502 or more breaks out to the Bad Gateway IOException. An
                    // exception on the first send also uses up the single retry, so at most two
                    // sends happen in this loop.
                    while (true) {
                        try {
                            Response response = chain.proceed(request);
                            if (response.code() >= HttpURLConnection.HTTP_BAD_GATEWAY) {
                                if (attemptCount >= 1) {
                                    response.close(); break;
                                }
                                attemptCount++;
                                // The discarded response is closed before retrying so its body
                                // does not keep the connection held.
                                response.close();
                            }
                            else return response;
                        }
                        catch (Exception e)
                        {
                            if (attemptCount >= 1) throw e;
                            attemptCount++;
                            continue;
                        }
                    }
                    // The message must stay exactly "Bad Gateway", since the catch below matches
                    // that text to start the fallback.
                    throw new IOException("Bad Gateway");
                } catch (Exception exception) {
                    Log.e("DomainInterceptor", "Request failed", exception);
                    String errorMessage = exception.getMessage();
                    if (errorMessage == null) errorMessage = "";
                    // Only these cause a fallback: host lookup, TLS handshake and connect
                    // failures, a truncated stream, an aborted connection, and the exhausted 5xx
                    // retry. Other errors are rethrown. The message checks are case-sensitive.
                    if (((exception instanceof UnknownHostException) || (exception instanceof SSLHandshakeException) || (exception instanceof ConnectException) || StringsKt.contains(errorMessage,"unexpected end of stream", false)) || StringsKt.contains(errorMessage, "software caused connection abort", false) || errorMessage.equals("Bad Gateway")) {
                        String domain = "";
                        try {
                            // Runs the probe blocking on the calling OkHttp thread. A probe
                            // failure is only printed and leaves the domain empty.
                            DomainProbe probe = new DomainProbe(requestRef, null, 2);
                            domain = (String)Coroutines.runBlocking(EmptyCoroutineContext.INSTANCE,probe);
                        } catch (Exception probeException) {
                            probeException.printStackTrace();
                        }
                        // An empty domain, whether returned by the probe or left by its failure,
                        // ends the call with an IOException.
                        if (domain.length() <= 0) throw new IOException("No valid domain found");
                        // Built from the host-rewritten request so that only the host changes. The
                        // fallback request is sent once, with no further retry.
                        HttpUrl.Builder fallbackUrlBuilder = (((Request)requestRef.element).url().newBuilder());
                        fallbackUrlBuilder.host(domain);
                        HttpUrl fallbackUrl = fallbackUrlBuilder.build();
                        Request.Builder fallbackBuilder = (((Request)requestRef.element).newBuilder());
                        fallbackBuilder.url(fallbackUrl);
                        return chain.proceed(fallbackBuilder.build());
                    }
                    else throw exception;

                }
            // Reached for every kind other than 0. Case 0 always returns or throws, so it never
            // falls through into this branch.
            default:
                Request request = chain.request();
                String userAgent = UserAgentProvider.userAgent(null);
                Request.Builder requestBuilder = request.newBuilder();
                HttpUrl url = request.url();
                requestBuilder.header("Content-Type", "application/json");
                requestBuilder.header("User-Agent", userAgent);
                // No Authorization header is added when the token is null or empty, or when the
                // encoded path contains "login".
                String token = TokenStore.getAccessToken();
                if (!(token == null || token.length() == 0)) {
                    if (!StringsKt.contains(url.encodedPath(), "login", false)) requestBuilder.header("Authorization", token);
                }
                requestBuilder.header("X-Site-Code", "funwin3-in-test");
                Object obj;
                RequestBody requestBody = request.body();
                // The body is copied into bytes for signing. A missing body becomes an empty
                // array, and a body that fails to write becomes null. In the null case the request
                // is sent with only the plain headers set above.
                if (requestBody == null) obj = new byte[0];
                else {
                    try {
                        Buffer buffer = new Buffer();
                        requestBody.writeTo(buffer);
                        obj = buffer.readByteArray(buffer.size());
                    } catch (Throwable e) {
                        obj = ResultKt.createFailure(e);
                    }
                    if (obj instanceof Failure) obj = null;
                }
                final byte[] body = (byte[])obj;
                if (body == null) return chain.proceed(requestBuilder.build());
                DeviceAuth deviceAuth = DeviceAuth.INSTANCE;
                String method = request.method();
                String encodedPath = url.encodedPath();
                String query = url.query();
                try {
                    // Example: /services/api/x becomes /api/x, and a bare /services becomes empty,
                    // which is then mapped to "/".
                    String cleanPath = StringsKt.removePrefix(encodedPath, "/services");
                    if (cleanPath.length() == 0) {
                        cleanPath = "/";
                    }
                    // Paths listed in DeviceAuth.deviceEndpoints get no signed headers.
                    if (DeviceAuth.deviceEndpoints.contains(cleanPath)) {
                        obj = null;
                    }
                    else {
                        // A restored session is used first. Otherwise SessionLoader runs blocking
                        // to get one, and if that also yields null the request goes out unsigned
                        // with a warning.
                        DeviceSession session = DeviceAuth.restoreSession();
                        if (session == null) {
                            SessionLoader sessionLoader = new SessionLoader(null);
                            session = (DeviceSession) Coroutines.runBlocking(EmptyCoroutineContext.INSTANCE, sessionLoader);
                        }
                        obj = session == null ? null: DeviceAuth.buildSignedHeaders(session, method, cleanPath, query, body);
                            if (session == null) {
                                obj = null;
                                Log.w("DeviceAuth", "skip device auth headers: session unavailable path=" + cleanPath);
                            }
                    }
                } catch (Throwable e2) {
                    // Any throw while restoring, loading or signing is wrapped as a Result
                    // failure, logged below and then treated as no headers. So signing errors do
                    // not stop the request from being sent.
                    obj = ResultKt.createFailure(e2);
                }
                Throwable headersError = ResultUtils.exceptionOrNull(obj);
                if (headersError != null) {
                    Log.w("DeviceAuth", "skip device auth headers: " + headersError.getMessage());
                }
                if (obj instanceof Failure) {
                    obj = null;
                }
                Map<String, String> headers = (Map)obj;
                if (headers != null) {
                    // header() replaces any earlier value with the same name, so signed headers
                    // override those set above.
                    for (Map.Entry<String, String> entry : headers.entrySet()) {
                        requestBuilder.header(entry.getKey(), entry.getValue());
                    }
                }
                Response response = chain.proceed(requestBuilder.build());
                // Renewal happens only for a 401 whose first 1024 body bytes contain
                // device_session_invalid. peekBody leaves the body intact for the caller on the
                // returned response.
                if (response.code() != HttpURLConnection.HTTP_UNAUTHORIZED || !response.peekBody(1024L).string().contains("device_session_invalid")) return response;
                // The server rejected the session: clear it, DeviceSessionLauncher opens a new one, the request goes again signed with it.
                response.close();
                deviceAuth.getAuthStore().clearSessionFields();
                DeviceSession renewed = (DeviceSession) Coroutines.runBlocking(EmptyCoroutineContext.INSTANCE, new SessionLoader(null));
                // If no renewed session comes back, the resend carries the headers already on the
                // builder. Either way there is exactly one resend.
                if (renewed != null) {
                    String retryPath = StringsKt.removePrefix(encodedPath, "/services");
                    // The path is normalised as in the first signing so the signature covers the
                    // same path. The new headers overwrite the earlier signed values.
                    for (Map.Entry<String, String> entry : deviceAuth.buildSignedHeaders(renewed, method, retryPath.length() == 0 ? "/" : retryPath, query, body).entrySet()) {
                        requestBuilder.header(entry.getKey(), entry.getValue());
                    }
                }
                return chain.proceed(requestBuilder.build());

        }
        } catch (Throwable undeclared) {
            // Rethrows whatever escaped, checked IOExceptions included, without wrapping it.
            throw sneakyThrow(undeclared);
        }
    }

    // Lets checked exceptions pass through intercept, which declares none.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is and no
        // return value is ever produced.
        throw (T) thrown;
    }
}
