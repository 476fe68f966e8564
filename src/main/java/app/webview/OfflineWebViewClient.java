/*
 * Routes WebView client events for one app screen: most page lifecycle and error callbacks first
 * ask WebViewGuard whether to skip the event, then log it through the shared clientContext logger
 * and pass it to a matching handler held in that same context. shouldInterceptRequest answers
 * requests from the current WebView whose host belongs to a registered offline site, trying each
 * of the site's path matchers and, for a match, the stored copy before the bundled asset.
 * shouldOverrideUrlLoading keeps web links in the WebView or sends user clicks through
 * navigationListener, and hands other schemes to Android activities or a store page for the named
 * package. Request interception and render-process handling read clientContext.currentWebView to
 * tell the active WebView from others.
 */
package app.webview;

import app.bridge.SwitchLambda;

import app.reference.Reference2;

import app.bridge2.JsBridgeManager;

import app.webscreen.WebLogger;

import app.navigation.RouteNavigator;

import offline.OfflineHandlerConfig;

import B1.StringConcat;

import app.guard.WebViewGuard;

import offline.OfflineGlobalManager;

import offline.OfflineSite;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.util.Log;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.File;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Objects;

public final class OfflineWebViewClient extends WebViewClient {
    /**
     * Set from outside after construction; while it is null, clicked web links are still consumed
     * but lead nowhere.
     */
    public RouteNavigator navigationListener;
    /**
     * Shared context carrying the current WebView reference, the snapshot logger and one handler
     * per forwarded event; every callback reads it afresh rather than caching its parts.
     */
    public final WebViewClientCallbacks clientContext;
    
    public OfflineWebViewClient(WebViewClientCallbacks clientContext) {
        this.clientContext = clientContext;
    }
    
    /**
     * Only writes a log line and always returns true; a null detail takes the "gone" message
     * rather than the crash one.
     */
    public final boolean logRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        if (detail != null && detail.didCrash()) {
            Log.e("WebViewClient", "Render process crashed!");
        } else {
            Log.e("WebViewClient", "Render process gone!");
        }
        return true;
    }
    
    @Override
    public void onPageCommitVisible(WebView view, String url) {
        WebViewClientCallbacks ctx = this.clientContext;
        // Events that WebViewGuard flags for this view are dropped before any logging, so neither
        // the log nor the handler sees them.
        if (WebViewGuard.shouldSkip("onPageCommitVisible", view, ctx.currentWebView)) {
            return;
        }
        ctx.logSnapshot.log("onPageCommitVisible", view, "url=" + url);
        ctx.onPageCommitVisible.handle(view, url);
    }
    
    @Override
    public void onPageFinished(WebView view, String url) {
        WebViewClientCallbacks ctx = this.clientContext;
        if (WebViewGuard.shouldSkip("onPageFinished", view, ctx.currentWebView)) {
            return;
        }
        ctx.logSnapshot.log("onPageFinished", view, "url=" + url);
        ctx.onPageFinished.handle(view, url);
    }
    
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        WebViewClientCallbacks ctx = this.clientContext;
        if (WebViewGuard.shouldSkip("onPageStarted", view, ctx.currentWebView)) {
            return;
        }
        // super runs after the guard check, so skipped views don't reach the base implementation
        // either.
        super.onPageStarted(view, url, favicon);
        Log.i("webCheck", "pageStart, url: " + url);
        ctx.logSnapshot.log("onPageStarted", view, "url=" + url);
        ctx.onPageStarted.handle(view, url);
    }
    
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        WebViewClientCallbacks ctx = this.clientContext;
        if (WebViewGuard.shouldSkip("onReceivedErrorLegacy", view, ctx.currentWebView)) {
            return;
        }
        ctx.logSnapshot.log("onReceivedErrorLegacy", view, "errorCode=" + errorCode + " description=" + description + " failingUrl=" + failingUrl);
        // The legacy callback passes only the code and URL on; the description is kept only in the
        // log.
        ctx.onLegacyLoadError.handle(errorCode, failingUrl);
    }
    
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        WebViewClientCallbacks ctx = this.clientContext;
        if (WebViewGuard.shouldSkip("onReceivedError", view, ctx.currentWebView)) {
            return;
        }
        Log.i("webError", "url " + (request != null ? request.getUrl() : null) + " error: " + error);
        WebLogger logger = ctx.logSnapshot;
        // Each field is read null-aware so the log line prints "null" rather than throwing when
        // WebView supplies no request or error.
        Uri requestUri = request != null ? request.getUrl() : null;
        Boolean isMainFrame = request != null ? request.isForMainFrame() : null;
        Integer code = error != null ? error.getErrorCode() : null;
        CharSequence errorDescription = error != null ? error.getDescription() : null;
        logger.log("onReceivedError", view, "request=" + requestUri + " isMain=" + isMainFrame + " code=" + code + " desc=" + errorDescription);
        // Only main-frame failures reach onMainFrameLoadError; a failed subresource such as an
        // image is logged and dropped.
        if (request != null && request.isForMainFrame()) {
            WebLogger mainFrameErrorLogger = ctx.onMainFrameLoadError;
            String failingUrl = request.getUrl().toString();
            // A missing error is reported with code 0 and a null description.
            Integer mainFrameCode = error != null ? error.getErrorCode() : 0;
            String description = null;
            if (error != null) {
                CharSequence descriptionText = error.getDescription();
                if (descriptionText != null) {
                    description = descriptionText.toString();
                }
            }

            mainFrameErrorLogger.log(failingUrl, mainFrameCode, description);
        }

    }
    
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        WebViewClientCallbacks ctx = this.clientContext;
        if (WebViewGuard.shouldSkip("onReceivedHttpError", view, ctx.currentWebView)) {
            return;
        }
        super.onReceivedHttpError(view, request, errorResponse);
        Log.i("webError", "url " + (request != null ? request.getUrl() : null) + " httpError: " + errorResponse);
        ctx.logSnapshot.log("onReceivedHttpError", view, "request=" + (request != null ? request.getUrl() : null) + " isMain=" + (request != null ? request.isForMainFrame() : null) + " status=" + (errorResponse != null ? errorResponse.getStatusCode() : null));
        if (request != null && request.isForMainFrame()) {
            int statusCode = errorResponse != null ? errorResponse.getStatusCode() : 0;
            // Only main-frame responses with status 400 or higher are reported: 404 or 500 goes
            // through, 304 does not, and a null response gives 0 and is skipped.
            if (statusCode >= 400) {
                Reference2 httpErrorReporter = ctx.onMainFrameHttpError;
                String failingUrl = request.getUrl().toString();
                httpErrorReporter.report(failingUrl, statusCode);
            }
            
        }
    }
    
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        WebViewClientCallbacks ctx = this.clientContext;
        if (WebViewGuard.shouldSkip("onReceivedSslError", view, ctx.currentWebView)) {
            return;
        }
        // The superclass's default SSL handling runs before the error is logged and reported.
        super.onReceivedSslError(view, handler, error);
        Log.i("webError", "sslError");
        WebLogger logger = ctx.logSnapshot;
        Integer primaryError = error != null ? error.getPrimaryError() : null;
        String failing = view != null ? view.getUrl() : null;
        logger.log("onReceivedSslError", view, "primary=" + primaryError + " failing=" + failing);
        Reference2 sslErrorReporter = ctx.onSslError;
        String failingUrl;
        if (view != null) {
            failingUrl = view.getUrl();
        } else {
            failingUrl = null;
        }
        // A view with no URL is reported as an empty string, while a null error passes a null
        // primary code.
        sslErrorReporter.report(failingUrl == null ? "" : failingUrl, error != null ? error.getPrimaryError() : null);
    }
    
    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        WebViewClientCallbacks ctx = this.clientContext;
        // Computed without the guard, so the handler is called for every view and learns whether
        // the lost renderer belonged to the active WebView.
        boolean isCurrentWebView = view == ctx.currentWebView.host.webView;
        this.logRenderProcessGone(view, detail);
        Boolean didCrash;
        // Below Android O the detail fields are not read, so the crash flag defaults to true and
        // priority stays null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            didCrash = detail != null ? detail.didCrash() : null;
        } else {
            didCrash = true;
        }

        Integer priority = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && detail != null) {
            priority = detail.rendererPriorityAtExit();
        }

        ctx.logSnapshot.log("onRenderProcessGone", view, "didCrash=" + didCrash + " priority=" + priority);
        ctx.onRenderProcessGone.handle(view, didCrash, priority, isCurrentWebView);
        // Returning true tells WebView the app has dealt with the lost renderer, so the app
        // process is not killed along with it.
        return true;
    }
    
    // Serves offline site content, first from internal storage and then from the bundled assets.
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        WebViewClientCallbacks ctx = this.clientContext;
        // Requests from any WebView other than the current one get null, which lets WebView load
        // them normally.
        if (view != ctx.currentWebView.host.webView) {
            return null;
        } else {
            WebResourceResponse response = null;
            Log.i("webIntercept", "intercept");
            if (request.getUrl() == null) {
                return null;
            } else {
                // Read before the site lookup so the load-source report after the loop can reach
                // the bridge.
                JsBridgeManager bridgeManager = ctx.jsBridgeManager.host.bridgeManager;
                Uri uri = request.getUrl();
                String host = uri.getHost();
                if (host != null) {
                    // Sites are keyed by host; an unknown host skips all offline handling and
                    // falls to the base implementation at the end.
                    OfflineSite site = (OfflineSite) OfflineGlobalManager.sites.get(host);
                    if (site != null) {
                        // Bundles uri and bridgeManager for the load-source report made after the
                        // matcher loop.
                        SwitchLambda reportLoadSource = new SwitchLambda(7, uri, bridgeManager);
                        if (Objects.equals(uri.getHost(), site.domain)) {
                            Log.i("Offline", "uri is: " + uri);
                        }

                        ArrayList pathMatchers = site.assetLoader.b;
                        int size = pathMatchers.size();
                        int index = 0;
                        // Matchers are tried in list order and the first one that yields a
                        // response wins; later matchers are not consulted.
                        while (index < size) {
                            loader.PathMapping<offline.OfflineHandlerConfig> pathMatcher = (loader.PathMapping<offline.OfflineHandlerConfig>) pathMatchers.get(index);
                            index++;
                            String pathPrefix = pathMatcher.b;
                            OfflineHandlerConfig handlerConfig;
                            // Only https requests can match: http fails the first test and any
                            // other scheme the second, and the authority must also equal the
                            // matcher's a value and the path start with pathPrefix.
                            if (uri.getScheme().equals("http")
                                    || !uri.getScheme().equals("http") && !uri.getScheme().equals("https")
                                    || !uri.getAuthority().equals(pathMatcher.a) || !uri.getPath().startsWith(pathPrefix)) {
                                handlerConfig = null;
                            } else {
                                handlerConfig = pathMatcher.c;
                            }

                            if (handlerConfig == null) {
                                response = null;
                                continue;
                            }

                            // Strips the prefix so the rest is relative, e.g. prefix /app/ and
                            // path /app/js/main.js leave js/main.js.
                            String path = uri.getPath().replaceFirst(pathPrefix, "");
                            String assetBasePath = handlerConfig.assetBasePath;
                            // The stored file must stay inside the storage directory.
                            Object isStoredFile;
                            try {
                                // Both paths are made canonical so that .. segments and symbolic
                                // links are resolved before comparing against the directory path
                                // plus separator.
                                File directory = handlerConfig.storageDirectory.getCanonicalFile();
                                File storedFile = new File(directory, A4.k_2.C0(path, '/')).getCanonicalFile();
                                String storedPath = storedFile.getPath();
                                isStoredFile = A4.r_2.Y(storedPath, directory.getPath() + File.separator, false)
                                        && storedFile.isFile();
                            } catch (Throwable t) {
                                // Any error while resolving files is captured instead of thrown
                                // and turned into false just below.
                                isStoredFile = g.a_2.r(t);
                            }

                            if (isStoredFile instanceof kotlin.Result.Failure) {
                                isStoredFile = Boolean.FALSE;
                            }

                            loadAttempt: {
                                // A stored file is tried first; a response with data ends the
                                // labelled block and skips the asset lookup, while null data or an
                                // exception falls through to assets.
                                if ((Boolean) isStoredFile) {
                                    try {
                                        response = handlerConfig.storageLoader.a(path);
                                        if (response.getData() != null) {
                                            Log.i("Offline", "Loaded from internal storage: " + path);
                                            break loadAttempt;
                                        }
                                    } catch (Exception e) {
                                        Log.w("Offline", "Error loading from internal storage: " + path + " " + e.getClass().getSimpleName());
                                    }
                                }

                                // When the check on assetBasePath and "/" passes, path is appended
                                // as is; otherwise a "/" is placed between them.
                                String assetPath = A4.r_2.U(assetBasePath, "/") ? assetBasePath.concat(path) : StringConcat.concat(assetBasePath, "/", path);
                                Object isAsset;
                                // Opening the asset serves only as an existence test; the stream
                                // is handed on at once and any throwable counts as absent.
                                try {
                                    a.a_2.t(handlerConfig.assetManager.open(assetPath), null);
                                    isAsset = Boolean.TRUE;
                                } catch (Throwable t) {
                                    isAsset = g.a_2.r(t);
                                }

                                if (isAsset instanceof kotlin.Result.Failure) {
                                    isAsset = Boolean.FALSE;
                                }

                                if ((Boolean) isAsset) {
                                    try {
                                        // An asset response without data is discarded so the next
                                        // matcher gets its turn.
                                        response = handlerConfig.assetLoader.a(assetPath);
                                        if (response.getData() != null) {
                                            Log.i("Offline", "Loaded from assets: " + path);
                                        } else {
                                            response = null;
                                        }
                                    } catch (Exception e) {
                                        Log.w("Offline", "Error loading from assets: " + assetPath + " " + e.getClass().getSimpleName());
                                        response = null;
                                    }
                                } else {
                                    response = null;
                                }
                            }

                            // A non-null response stops the search; otherwise response is cleared
                            // and the loop moves to the next matcher.
                            if (response != null) {
                                break;
                            }
                            response = null;
                        }

                        // Reports the first HTML page of the site only once.
                        if (!site.updating) {
                            String requestPath = uri.getPath();
                            // Only paths ending in .html count; the argument is true when offline
                            // content was found and false when the request falls through to the
                            // base implementation.
                            if (requestPath != null && requestPath.endsWith(".html")) {
                                Log.i("Offline1", "report uri is: " + uri + " " + response);
                                reportLoadSource.invoke(response != null);
                                site.updating = true;
                            }
                        }
                    }
                }

                // A null response defers to WebViewClient's default, which lets WebView fetch the
                // resource itself.
                return response == null ? super.shouldInterceptRequest(view, request) : response;
            }
        }
    }
    
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String requestUrl = request.getUrl().toString();
        // A user gesture gives click, else a redirect gives redirect, else a POST gives
        // formsubmit, else other.
        String navigationType = request.hasGesture() ? "click" : (request.isRedirect() ? "redirect" :
        ("POST".equals(request.getMethod()) ? "formsubmit" : "other"));
        Log.d("WebViewClient", "shouldOverrideUrlLoading: " + requestUrl);
        if (A4.r_2.Y(requestUrl, "http://", false) || A4.r_2.Y(requestUrl, "https://", false)) {
            if (!navigationType.equals("click") || requestUrl.equals(view.getUrl())) {
                return false;
            }
            String url;
            try {
                // The full URL is percent-encoded so it survives as one query value; ':' and '/'
                // become %3A and %2F.
                url = URLEncoder.encode(requestUrl, "UTF-8");
            } catch (Throwable thrown) {
                // The checked exception from encode is rethrown unchecked, so this method needs no
                // throws clause.
                throw sneakyThrow(thrown);
            }
            RouteNavigator navigator = this.navigationListener;
            if (navigator != null) {
                navigator.navigate("/home?url=" + url, false);
            }
            
            // The click is consumed even when no navigator is set.
            return true;
        } else {
            String packageName;
            try {
                Intent intent;
                // Adding BROWSABLE and clearing component and selector leaves the target to intent
                // matching among browsable activities rather than a class named in the URL.
                if (A4.r_2.Y(requestUrl, "intent://", false)) {
                    intent = Intent.parseUri(requestUrl, Intent.URI_INTENT_SCHEME);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                } else {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(requestUrl));
                }
                
                // Only an intent that resolves to some activity is started; MATCH_DEFAULT_ONLY
                // limits this to activities accepting the default category.
                if (view.getContext().getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                    view.getContext().startActivity(intent);
                    return true;
                }
                // With no handler, the package comes from the intent first, then from a package=
                // parameter in the raw URL.
                packageName = intent.getPackage();
                if (packageName == null) {
                    packageName = extractPackageName(requestUrl);
                }
                
                // Without a package name the URL is consumed and nothing opens.
                if (packageName == null || packageName.length() == 0) {
                    return true;
                }
            } catch (URISyntaxException e) {
                e.printStackTrace();
                return true;
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                return true;
            }
            
            try {
                // Falls back to a store details page for the package; any failure there is ignored
                // and the URL is still consumed.
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                view.getContext().startActivity(marketIntent);
                return true;
            } catch (Exception e) {
                return true;
            }
            
        }
    }
    
    /**
     * Treats the returned position as the start of the 8-character "package=", so for
     * ...;package=com.example.app;end the rest is cut at the next ';' giving com.example.app; with
     * no ';' everything after the marker is returned, and with no marker null.
     */
    public static String extractPackageName(String url) {
        int packageIndex = A4.k_2.j0(url, "package=", 0, false, 6);
        if (packageIndex >= 0) {
            String packagePart = url.substring(packageIndex + 8);
            int semicolon = A4.k_2.i0(packagePart, ';', 0, 6);
            if (semicolon >= 0) {
                packagePart = packagePart.substring(0, semicolon);
            }
            
            return packagePart;
        } else {
            return null;
        }
    }
    
    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the original throwable propagate unchanged, and the
        // RuntimeException return type lets callers write throw sneakyThrow(...) so the compiler
        // sees the branch end.
        throw (T) thrown;
    }
}
