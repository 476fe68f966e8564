package admin;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import app.text.StringUtils;

import app.bridge.DeviceIntegrityProbe;

import app.bridge2.ReloadSignals;
import app.bridge2.DomainManager;

import app.startup.AppVersion;

import app.admin.AdminLinkFactory;
import app.admin.AdminLinkInfo;
import app.server.AdminLog;

import app.storage.encrypted.KeyValueStore;

import globals.AppGlobals;

import coroutines.Coroutines;

import app.session.SessionSetupCoroutine;

import kotlin.collections.EmptyList;
import app.collections.ListOps;
import collect.MapFactory;

import app.common.CommonUtils;

import core.ResultUtils;
import kotlin.Pair;

import kotlin.ResultKt;

import app.util.ListUtils;

import app.format.StringFormat;

import app.functions.Getter;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Admin panel actions (reset, logs, reload, token refresh, status);
 * {@code kind} selects which one runs.
 */
public final class AdminAction implements Getter {
    public final int kind;
    public final AdminRouter router;

    public AdminAction(AdminRouter router, int kind) {
        this.kind = kind;
        this.router = router;
    }

    @Override
    public final Object get() {
        String entryUrl;
        String entryUrlOverride;
        switch (this.kind) {
            case 0:
                Coroutines.runBlocking(new SessionSetupCoroutine(2, 0));
                AdminLog.log("AdminPanel", "debug overrides cleared");
                DomainManager.currentDomain = "portal-qa.example";
                List defaults = ListUtils.listOf("portal-qa.example");
                ArrayList others = new ArrayList<>();
                for (Object domain : DomainManager.domains) {
                    if (!Objects.equals(domain, "portal-qa.example")) {
                        others.add(domain);
                    }
                }

                DomainManager.domains = ListOps.take(10, ListOps.distinct(ListOps.plus(defaults, others)));
                AdminLog.log("DomainManager", "Debug domain override cleared, current=" + DomainManager.currentDomain);
                Coroutines.launch(DomainManager.scope, null, new SessionSetupCoroutine(4, 0), 3);
                String resetUrl = "";
                if (StringUtils.isBlank("")) {
                    resetUrl = StringFormat.concat("https://", DomainManager.currentDomain);
                }

                ReloadSignals.put("admin_reset", resetUrl);
                return DeviceIntegrityProbe.successResponse(this.router.router, MapFactory.mapOf(new Pair("entryUrl", resetUrl)));
            case 1:
                List logs;
                Object logcat;
                synchronized (AdminLog.lock) {
                    logs = ListOps.toList(AdminLog.logs);
                }

                Pair adminLogs = new Pair<>("admin", logs);
                int clamped = CommonUtils.clamp(300, 50, 1000);
                Object logcatResult;
                try {
                    Process process = Runtime.getRuntime().exec(new String[]{"logcat", "-d", "-t", String.valueOf(clamped), "--pid", String.valueOf(android.os.Process.myPid())});
                    ArrayList lines = ListUtils.readLines(new BufferedReader(new InputStreamReader(process.getInputStream(), Charsets.UTF_8), 8192));
                    logcatResult = lines;
                    String error = ListUtils.readText(new BufferedReader(new InputStreamReader(process.getErrorStream(), Charsets.UTF_8), 8192));
                    process.waitFor();
                    if (lines.isEmpty()) {
                        if (!StringUtils.isBlank(error)) {
                            logcatResult = ListUtils.listOf("logcat unavailable: " + error);
                        } else {
                            logcatResult = EmptyList.INSTANCE;
                        }
                    }
                } catch (Throwable thrown) {
                    logcatResult = ResultKt.createFailure(thrown);
                }

                Throwable exceptionOrNull = ResultUtils.exceptionOrNull(logcatResult);
                if (exceptionOrNull != null) {
                    logcat = ListUtils.listOf("logcat unavailable: " + exceptionOrNull.getClass().getSimpleName() + ": " + exceptionOrNull.getMessage());
                } else {
                    logcat = logcatResult;
                }

                return DeviceIntegrityProbe.successResponse(this.router.router, MapFactory.mapOf(adminLogs, new Pair("logcat", (List<?>) logcat)));
            case 2:
                KeyValueStore store = AppGlobals.store;
                String overrideValue = store.preferences().getString("debug_admin_entry_url_override", null);
                if (overrideValue != null) {
                    String trimmed = StringUtils.trim(overrideValue).toString();
                    entryUrl = StringUtils.isBlank(trimmed) ? null : trimmed;
                } else {
                    entryUrl = null;
                }

                String manual = entryUrl;
                if (manual == null) {
                    manual = "";
                    if (StringUtils.isBlank("")) {
                        manual = StringFormat.concat("https://", DomainManager.currentDomain);
                    }
                }

                ReloadSignals.put("admin_manual_reload", manual);
                return DeviceIntegrityProbe.successResponse(this.router.router, MapFactory.mapOf(new Pair("entryUrl", manual)));
            case 3:
                AdminLinkInfo refreshed = AdminLinkFactory.refreshToken();
                AdminLog.log("HttpServer", "admin token refreshed expiresAt=" + refreshed.expiresAt);
                DeviceIntegrityProbe responder = this.router.router;
                String token = refreshed.token;
                Pair tokenPair = new Pair<>("token", token);
                Long expiresAtMs = refreshed.expiresAt;
                Pair expiresAtPair = new Pair<>("expiresAtMs", expiresAtMs);
                return DeviceIntegrityProbe.successResponse(responder, MapFactory.mapOf(tokenPair, expiresAtPair));
            default:
                KeyValueStore configStore = AppGlobals.store;
                String entryOverrideValue = configStore.preferences().getString("debug_admin_entry_url_override", null);
                if (entryOverrideValue != null) {
                    String trimmed = StringUtils.trim(entryOverrideValue).toString();
                    entryUrl = StringUtils.isBlank(trimmed) ? null : trimmed;
                } else {
                    entryUrl = null;
                }

                String currentDomain = DomainManager.currentDomain;
                String defaultEntryUrl = "";
                if (StringUtils.isBlank("")) {
                    defaultEntryUrl = StringFormat.concat("https://", currentDomain);
                }

                DeviceIntegrityProbe statusResponder = this.router.router;
                Pair applicationId = new Pair<>("applicationId", AppVersion.applicationId);
                Pair[] status = new Pair[15];
                status[0] = applicationId;
                status[1] = new Pair("versionName", AppVersion.versionName);
                status[2] = new Pair("displayVersionName", AppVersion.getMajorMinorVersion());
                status[3] = new Pair("versionCode", AppVersion.versionCode);
                status[4] = new Pair("env", "qa");
                status[5] = new Pair("channel", "normal");
                status[6] = new Pair("siteCode", "portal-qa");
                status[7] = new Pair("debug", Boolean.FALSE);
                status[8] = new Pair("adminAllowed", Boolean.TRUE);
                status[9] = new Pair("productionRelease", StringsKt.equals("qa", "prod", false));
                status[10] = new Pair("currentDomain", currentDomain);
                String value = configStore.preferences().getString("debug_admin_domain_override", null);
                String domainOverride;
                if (value != null) {
                    String trimmed = StringUtils.trim(value).toString();
                    domainOverride = StringUtils.isBlank(trimmed) ? null : trimmed;
                } else {
                    domainOverride = null;
                }

                status[11] = new Pair("domainOverride", domainOverride == null ? "" : domainOverride);
                Pair entryUrlPair = new Pair<>("entryUrl", entryUrl != null ? entryUrl : defaultEntryUrl);
                if (entryUrl != null) {
                    entryUrlOverride = entryUrl;
                } else {
                    entryUrlOverride = "";
                }

                status[12] = entryUrlPair;
                status[13] = new Pair<>("entryUrlOverride", entryUrlOverride);
                Long expiresAt = AdminLinkFactory.tokenExpiresAt;
                status[14] = new Pair("tokenExpiresAtMs", expiresAt);
                return DeviceIntegrityProbe.successResponse(statusResponder, MapFactory.mapOf(status));
        }
    }
}
