package host;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.webkit.JavascriptInterface;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

import static org.robolectric.Shadows.shadowOf;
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
 */
@RunWith(RobolectricTestRunner.class)
public class StartHost {
    static String[] args = new String[0];

    public static void main(String[] argv) {
        args = argv;
        org.junit.runner.Result result = JUnitCore.runClasses(StartHost.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private final Map<WebView, String> loaded = new HashMap<>();
    private final Map<WebView, String> evaluated = new HashMap<>();
    private final Map<WebView, String> pages = new HashMap<>();
    private int events, notifications, toasts;
    private String adminLine;
    private android.app.Dialog dialog;

    @Test
    public void run() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        keystore.AndroidKeyStoreProvider.install();
        BackendStandIn backend = testing.Backend.get();
        // the stored domain setting points the app at the backend stand-in (a name of stubs/backend/hosts)
        globals.AppGlobals.store.putString("debug_admin_domain_override", "backend.test");
        DomainManager.currentDomain = "backend.test";
        // BACKEND_REQUIRE_VERIFICATION=1: the stand-in refuses a guest login until it carries a Turnstile token
        backend.requireVerification = System.getenv("BACKEND_REQUIRE_VERIFICATION") != null;
        Robolectric.buildService(HttpServerService.class).create().startCommand(0, 1);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intentFor(args)).setup();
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
                    case "tap-notification": {
                        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
                        PendingIntent tap = posted.get(posted.size() - 1).contentIntent;
                        controller.newIntent(shadowOf(tap).getSavedIntent());
                        break;
                    }
                    case "publish": {
                        String[] p = rest.split("\\s+");
                        Map<String, String> files = new HashMap<>();
                        for (int i = 3; i < p.length; i++) files.put(p[i].split("=", 2)[0], p[i].split("=", 2)[1]);
                        backend.publishSite(p[0], p[1], files, Integer.parseInt(p[2]));
                        break;
                    }
                    case "fetch": fetch(controller.get(), rest); break;
                    default: System.out.println("unknown command: " + line);
                }
            } catch (Exception e) {
                System.out.println("failed: " + line + ": " + e);
            }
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
            String url = shadowOf(view).getLastLoadedUrl();
            if (url != null && !url.equals(loaded.put(view, url))) System.out.println("webview load: " + url);
            org.robolectric.shadows.ShadowWebView.LoadDataWithBaseURL page = shadowOf(view).getLastLoadDataWithBaseURL();
            if (page != null && !page.baseUrl.equals(pages.put(view, page.baseUrl))) System.out.println("webview page: " + page.baseUrl);
            String js = shadowOf(view).getLastEvaluatedJavascript();
            if (js != null && !js.equals(evaluated.put(view, js))) System.out.println("webview js: " + js);
        }
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            System.out.println("started activity: " + started + " " + started.getData());
        }
        List<TDAnalytics.Event> tracked = TDAnalytics.getEvents();
        for (; events < tracked.size(); events++) {
            System.out.println("analytics: " + tracked.get(events).name + " " + tracked.get(events).properties);
        }
        List<Notification> posted = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        for (; notifications < posted.size(); notifications++) {
            Notification n = posted.get(notifications);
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
