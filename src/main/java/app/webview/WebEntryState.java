/*
 * Takes a diagnostic snapshot of how the web screen was entered, all at construction. It records
 * the WebView package version, the time since app start, the entry details stored in preferences,
 * and when the renderer last went away. From these it works out whether the renderer went away
 * within the last two minutes and whether startup counts as high risk. loadUrlInScope hands a
 * StoreWriter for a non-empty URL to C4.z_2.q.
 */
package app.webview;

import app.admin.StoreWriter;
import globals.AppGlobals;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.SystemClock;

import com.welvitra.come.BaseApplication;

import kotlinx.coroutines.CoroutineScope;

import java.lang.reflect.InvocationTargetException;

public final class WebEntryState {
    public final String initialUrl;
    public final String webViewVersion;
    public final long sinceAppStartMs;
    public final String entrySource;
    public final String entryRoute;
    public final String rawRoute;
    public final String routeReason;
    public final int entryFlags;
    public final String lastTopUrl;
    public final Long rendererGoneElapsedMs;
    public final boolean rendererRecentlyGone;
    public final boolean highRiskStartup;

    public WebEntryState(Context context, String initialUrl) {
        this.initialUrl = initialUrl;
        // M1.d_2.a is tried first. The reflective platform lookup runs only when it yields null.
        PackageInfo packageInfo = M1.d_2.a();
        if (packageInfo == null) {
            // asks the platform for the current WebView package when no loaded one is known
            try {
                String packageName = (String) Class.forName("android.webkit.WebViewUpdateService")
                        .getMethod("getCurrentWebViewPackageName", (Class<?>[]) null)
                        .invoke(null, (Object[]) null);
                if (packageName != null) {
                    packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
                } else {
                    packageInfo = null;
                }
            } catch (ClassNotFoundException | IllegalAccessException | InvocationTargetException
                    | NoSuchMethodException | PackageManager.NameNotFoundException e) {
                // Any reflection or package-lookup failure leaves the version unknown instead of
                // failing construction.
                packageInfo = null;
            }
        }
        String versionName;
        if (packageInfo == null || (versionName = packageInfo.versionName) == null) {
            versionName = "unknown";
        }
        this.webViewVersion = versionName;
        // Both values come from the elapsed-realtime clock, so the difference keeps counting while
        // the device is in deep sleep.
        this.sinceAppStartMs = SystemClock.elapsedRealtime() - BaseApplication.startElapsedTime;
        String source = AppGlobals.getInstance().preferences().getString("web_entry_source", "unknown");
        this.entrySource = source != null ? source : "unknown";
        this.entryRoute = AppGlobals.getInstance().preferences().getString("web_entry_route", "");
        this.rawRoute = AppGlobals.getInstance().preferences().getString("web_entry_raw_route", "");
        this.routeReason = AppGlobals.getInstance().preferences().getString("web_entry_route_reason", "");
        this.entryFlags = AppGlobals.getInstance().prefs.getInt("web_entry_flags", 0);
        this.lastTopUrl = AppGlobals.getInstance().getString("web_last_top_url", null);
        String goneAtRaw = AppGlobals.getInstance().getString("web_last_renderer_gone_at", null);
        // The stored text is parsed through A4.r_2.a0. A missing entry or a null parse result
        // leaves rendererGoneElapsedMs null.
        Number goneAt = goneAtRaw != null ? A4.r_2.a0(goneAtRaw) : null;
        Long goneElapsed = null;
        if (goneAt != null) {
            // For example, now at 500000 and a stored value of 450000 give 50000 ms.
            goneElapsed = SystemClock.elapsedRealtime() - goneAt.longValue();
        }
        this.rendererGoneElapsedMs = goneElapsed;

        boolean recentlyGone;
        if (rendererGoneElapsedMs != null) {
            long elapsed = rendererGoneElapsedMs;
            // Only a gap from 0 to 120000 ms counts. A negative gap, where the stored moment is
            // later than now, does not.
            recentlyGone = 0L <= elapsed && elapsed <= 120000L;
        } else {
            recentlyGone = false;
        }
        this.rendererRecentlyGone = recentlyGone;
        // && binds tighter than ||. Startup is high risk when the renderer went away recently, or
        // when under 20001 ms have passed since app start and the source is not "normal" or a last
        // top URL is stored. For example, 5000 ms, source "normal" and no top URL give false.
        this.highRiskStartup = recentlyGone
                || 0L <= sinceAppStartMs && sinceAppStartMs < 20001L
                && (!entrySource.equals("normal") || lastTopUrl != null && lastTopUrl.length() != 0);
    }

    public static void loadUrlInScope(CoroutineScope scope, String url) {
        // A null or empty URL starts nothing.
        if (url != null && url.length() != 0) {
            C4.z_2.q(scope, null, new StoreWriter(url, null, 5), 3);
        }
    }
}
