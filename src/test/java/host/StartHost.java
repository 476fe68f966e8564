package host;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.bridge2.DomainManager;
import backend.BackendStandIn;
import cn.thinkingdata.analytics.TDAnalytics;
import com.welvitra.come.services.HttpServerService;
import com.welvitra.come.services.MyFirebaseMessagingService;
import com.welvitra.dynamicdisk.MainActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;

import static org.robolectric.Shadows.shadowOf;
import static testing.WebKt.imageChooserParams;
import static testing.WebKt.request;
import static testing.WebKt.webViews;

/**
 * The start: the app under Robolectric, its host, against the backend stand-in. Not a test (surefire leaves it
 * out); `./start [URL | --push-url URL]` runs it. It launches MainActivity, keeps the admin server up, prints what
 * the WebView loads, what the app sends the page and tracks, the notifications it posts, the admin panel's log
 * lines, toasts and dialogs, and does the host's part from stdin lines:
 *   intent URL | push-intent URL | key KEYCODE | tap X Y | bridge JSON | js NAME METHOD [ARG]
 *   push TITLE|BODY|URL | token FCM_TOKEN | tap-notification | quit
 *   publish TYPE VERSION UPDATE_TYPE FILE=TEXT... (an offline site package on the stand-in) | fetch URL
 *   the page engine's events on the current WebView: page URL | page-error CODE URL | http-error STATUS URL |
 *   link URL | renderer-gone | fullscreen | exit-fullscreen | choose-file | file-result [URI]
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StartHost.PrintingWebView.class)
public class StartHost {
    public static void main(String[] argv) {
        // Robolectric runs this class again in its own class loader: the arguments go over as a property
        System.setProperty("start.args", String.join("\n", argv));
        org.junit.runner.Result result = JUnitCore.runClasses(StartHost.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Prints every URL a WebView of the app loads and every script the app evaluates in it, in order. */
    @Implements(WebView.class)
    public static class PrintingWebView extends ShadowWebView {
        @Implementation
        @Override
        protected void loadUrl(String url, Map<String, String> headers) {
            System.out.println("webview load: " + url);
            super.loadUrl(url, headers);
        }

        @Implementation
        @Override
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            System.out.println("webview js: " + script);
            super.evaluateJavascript(script, callback);
        }
    }

    private final Map<WebView, String> pages = new HashMap<>();
    private final Set<Notification> notifications = Collections.newSetFromMap(new IdentityHashMap<>());
    private Notification lastNotification;
    private Intent lastStarted;
    private boolean finishing;
    private int orientation = -1;
    private int events, toasts;
    private String adminLine;
    private android.app.Dialog dialog;

    @Test
    public void run() throws Exception {
        keystore.AndroidKeyStoreProvider.install();
        BackendStandIn backend = testing.Backend.get();
        // the stored domain setting points the app at the backend stand-in (a name of stubs/backend/hosts)
        globals.AppGlobals.store.putString("debug_admin_domain_override", "backend.test");
        DomainManager.currentDomain = "backend.test";
        // BACKEND_REQUIRE_VERIFICATION=1: the stand-in refuses a guest login until it carries a Turnstile token
        backend.requireVerification = System.getenv("BACKEND_REQUIRE_VERIFICATION") != null;
        // BACKEND_BACKUP_DOMAINS=a.test,b.test: the backup-domain list of the stand-in's remote config
        String backups = System.getenv("BACKEND_BACKUP_DOMAINS");
        if (backups != null && !backups.isBlank()) backend.backupDomains = new ArrayList<>(Arrays.asList(backups.split(",")));
        Robolectric.buildService(HttpServerService.class).create().startCommand(0, 1);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                intentFor(System.getProperty("start.args", "").split("\n"))).setup();
        System.out.println("started; backend stand-in on " + backend.getHostname() + ":443, admin panel on :8080");

        LinkedBlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line; (line = in.readLine()) != null; ) lines.add(line);
            } catch (Exception ignored) {
            }
            lines.add("quit");
        });
        reader.setDaemon(true);
        reader.start();
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            report(controller.get());
            String line = lines.poll(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            if (line == null || line.isBlank()) continue;
            String[] w = line.trim().split("\\s+", 2);
            String rest = w.length > 1 ? w[1] : "";
            try {
                switch (w[0]) {
                    case "quit": backend.stop(); return;
                    case "intent": controller.newIntent(intentFor(new String[]{rest})); break;
                    case "push-intent": controller.newIntent(intentFor(new String[]{"--push-url", rest})); break;
                    case "key": {
                        int code = Integer.parseInt(rest);
                        controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
                        controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
                        break;
                    }
                    case "tap": {
                        String[] xy = rest.split("\\s+");
                        long now = SystemClock.uptimeMillis();
                        float x = Float.parseFloat(xy[0]), y = Float.parseFloat(xy[1]);
                        controller.get().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                        controller.get().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
                        break;
                    }
                    case "bridge": callPage(controller.get(), "ComeAppBridge", "postMessage", rest); break;
                    case "js": {
                        String[] p = rest.split("\\s+", 3);
                        callPage(controller.get(), p[0], p[1], p.length > 2 ? p[2] : null);
                        break;
                    }
                    case "push": {
                        String[] p = rest.split("\\|", -1);
                        Bundle message = new Bundle();
                        message.putString("google.message_id", "m-" + SystemClock.elapsedRealtime());
                        message.putLong("google.sent_time", System.currentTimeMillis());
                        message.putString("gcm.notification.title", p[0]);
                        message.putString("gcm.notification.body", p.length > 1 ? p[1] : "");
                        if (p.length > 2) message.putString("url", p[2]);
                        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                                .onMessageReceived(new RemoteMessage(message));
                        break;
                    }
                    case "token":
                        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken(rest);
                        break;
                    case "tap-notification": controller.newIntent(shadowOf(lastNotification.contentIntent).getSavedIntent()); break;
                    case "publish": {
                        String[] p = rest.split("\\s+");
                        Map<String, String> files = new HashMap<>();
                        for (int i = 3; i < p.length; i++) files.put(p[i].split("=", 2)[0], p[i].split("=", 2)[1]);
                        backend.publishSite(p[0], p[1], files, Integer.parseInt(p[2]));
                        break;
                    }
                    case "fetch": fetch(controller.get(), rest); break;
                    case "file-result":
                        shadowOf(controller.get()).receiveResult(lastStarted, rest.isEmpty() ? android.app.Activity.RESULT_CANCELED
                                : android.app.Activity.RESULT_OK, rest.isEmpty() ? null : new Intent().setData(Uri.parse(rest)));
                        break;
                    default: engine(controller.get(), w[0], rest);
                }
            } catch (Exception e) {
                System.out.println("failed: " + line + ": " + e);
            }
        }
    }

    /** The page engine's part: the events a loading page gives the clients the app set on its current WebView. */
    private void engine(MainActivity activity, String command, String rest) {
        WebView view = null;
        for (WebView each : webViews(activity.getWindow().getDecorView())) {
            if (shadowOf(each).getWebViewClient() instanceof app.webview.OfflineWebViewClient) view = each;
        }
        if (view == null) {
            System.out.println("no web screen WebView");
            return;
        }
        WebViewClient client = shadowOf(view).getWebViewClient();
        WebChromeClient chrome = shadowOf(view).getWebChromeClient();
        String[] p = rest.split("\\s+", 2);
        switch (command) {
            case "page":
                client.onPageStarted(view, rest, null);
                chrome.onProgressChanged(view, 100);
                client.onPageFinished(view, rest);
                break;
            case "page-error":
                client.onReceivedError(view, request(p[1], false), new WebResourceError() {
                    @Override public int getErrorCode() { return Integer.parseInt(p[0]); }
                    @Override public CharSequence getDescription() { return "net::ERR " + p[0]; }
                });
                break;
            case "http-error":
                client.onReceivedHttpError(view, request(p[1], false), new WebResourceResponse("text/html", "utf-8",
                        Integer.parseInt(p[0]), "HTTP " + p[0], Collections.emptyMap(), null));
                break;
            case "link":
                if (client.shouldOverrideUrlLoading(view, request(rest, true))) {
                    System.out.println("link " + rest + ": handled by the app");
                } else {
                    view.loadUrl(rest);  // not overridden: the engine loads it
                }
                break;
            case "renderer-gone":
                client.onRenderProcessGone(view, new RenderProcessGoneDetail() {
                    @Override public boolean didCrash() { return true; }
                    @Override public int rendererPriorityAtExit() { return 0; }
                });
                break;
            case "fullscreen":
                chrome.onShowCustomView(new View(activity), () -> System.out.println("custom view hidden"));
                break;
            case "exit-fullscreen": chrome.onHideCustomView(); break;
            case "choose-file": {
                ValueCallback<Uri[]> callback = value -> System.out.println("file chooser result: " + Arrays.toString(value));
                System.out.println("choose-file: handled by the app: " + chrome.onShowFileChooser(view, callback, imageChooserParams()));
                break;
            }
            default: System.out.println("unknown command: " + command);
        }
    }

    private static Intent intentFor(String[] a) {
        Context app = RuntimeEnvironment.getApplication();
        if (a.length >= 2 && a[0].equals("--push-url")) {
            return new Intent(app, MainActivity.class).putExtra("url", a[1]);
        }
        if (a.length >= 1 && !a[0].isEmpty()) return new Intent(Intent.ACTION_VIEW, Uri.parse(a[0]));
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity.class);
    }

    /** The page's part: calls a @JavascriptInterface method the app added to one of its WebViews. */
    private void callPage(MainActivity activity, String name, String method, String arg) throws Exception {
        for (WebView view : webViews(activity.getWindow().getDecorView())) {
            Object target = shadowOf(view).getJavascriptInterface(name);
            if (target == null) continue;
            for (Method m : target.getClass().getMethods()) {
                if (m.getName().equals(method) && m.isAnnotationPresent(JavascriptInterface.class)) {
                    if (m.getParameterCount() == 0) m.invoke(target); else m.invoke(target, arg);
                    return;
                }
            }
        }
        System.out.println("no WebView has " + name + "." + method);
    }

    /** The page's request for a URL: what the app's WebViewClient answers (shouldInterceptRequest), else the network. */
    private void fetch(MainActivity activity, String url) throws Exception {
        for (WebView view : webViews(activity.getWindow().getDecorView())) {
            WebViewClient client = shadowOf(view).getWebViewClient();
            WebResourceResponse answer = client == null ? null : client.shouldInterceptRequest(view, request(url, false));
            if (answer != null && answer.getData() != null) {
                System.out.println("fetch " + url + ": answered by the app: " + new String(answer.getData().readAllBytes()));
                return;
            }
        }
        System.out.println("fetch " + url + ": not answered by the app (goes to the network)");
    }

    private void report(MainActivity activity) {
        for (WebView view : webViews(activity.getWindow().getDecorView())) {
            ShadowWebView.LoadDataWithBaseURL page = shadowOf(view).getLastLoadDataWithBaseURL();
            if (page != null && !page.baseUrl.equals(pages.put(view, page.baseUrl))) System.out.println("webview page: " + page.baseUrl);
        }
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; lastStarted = started) {
            System.out.println("started activity: " + started + " " + started.getData());
        }
        if (activity.isFinishing() && !finishing) System.out.println("activity finishing");
        finishing = activity.isFinishing();
        if (activity.getRequestedOrientation() != orientation) {
            orientation = activity.getRequestedOrientation();
            System.out.println("requested orientation: " + orientation);
        }
        List<TDAnalytics.Event> tracked = TDAnalytics.getEvents();
        for (; events < tracked.size(); events++) {
            System.out.println("analytics: " + tracked.get(events).name + " " + tracked.get(events).properties);
        }
        // Robolectric's list is not in posting order: each new one is printed once, the last new one is tapped
        for (Notification n : shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            if (!notifications.add(n)) continue;
            lastNotification = n;
            System.out.println("notification: " + n.extras.getCharSequence(Notification.EXTRA_TITLE) + " | " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        List<String> admin;
        synchronized (app.server.AdminLog.lock) {
            admin = new ArrayList<>(app.server.AdminLog.logs);
        }
        for (String line : admin.subList(admin.lastIndexOf(adminLine) + 1, admin.size())) {
            System.out.println("admin log: " + line);
            adminLine = line;
        }
        for (; toasts < ShadowToast.shownToastCount(); toasts = ShadowToast.shownToastCount()) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        android.app.AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        if (shown != null && shown != dialog) {
            dialog = shown;
            System.out.println("dialog: " + shadowOf(shown).getTitle() + " | " + shadowOf(shown).getMessage());
        }
    }
}
