package admin;

import app.bridge.DeviceIntegrityProbe;

import app.bridge2.DomainManager;
import app.bridge2.ReloadSignals;

import app.collections.ListOps;
import collect.MapFactory;

import app.common.CommonUtils;

import kotlin.Pair;

import coroutines.Coroutines;

import app.functions.Getter;

import fi.iki.elonen.NanoHTTPD.IHTTPSession;

import app.server.AdminLog;
import app.server.OverrideTask;

import app.text.StringUtils;

import app.util.ListUtils;

import android.net.Uri;

import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Applies an admin override (entry URL or domain) and answers with the stored
 * value; {@code kind} selects which one, {@code router} is the owning {@link AdminRouter}.
 */
public final class OverrideAction implements Getter {
    public final int kind;
    public final AdminRouter router;
    public final IHTTPSession session;

    public OverrideAction(AdminRouter router, IHTTPSession session, int kind) {
        this.kind = kind;
        this.router = router;
        this.session = session;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                String entryUrl = StringUtils.trim(this.router.getParam(this.session, "entryUrl")).toString();
                if (!StringUtils.isBlank(entryUrl)) {
                    // A bare host gets an https scheme before validation.
                    if (!StringUtils.contains(entryUrl, "://", false)) {
                        entryUrl = "https://" + entryUrl;
                    }
                    Uri uri = Uri.parse(entryUrl);
                    String scheme = uri.getScheme();
                    String lowerScheme;
                    if (scheme != null) {
                        lowerScheme = scheme.toLowerCase(Locale.ROOT);
                    } else {
                        lowerScheme = null;
                    }
                    String host = uri.getHost();
                    if (!Objects.equals(lowerScheme, "http") && !Objects.equals(lowerScheme, "https") || host == null || StringUtils.isBlank(host)) {
                        entryUrl = null;
                    }
                } else {
                    entryUrl = null;
                }
                if (entryUrl == null) {
                    throw new IllegalArgumentException("Entry URL must start with http:// or https://");
                }

                Coroutines.runBlocking(new OverrideTask(entryUrl, null, 1));
                AdminLog.log("AdminPanel", "entry url override set to " + entryUrl);
                ReloadSignals.put("admin_entry_url_override", entryUrl);
                return DeviceIntegrityProbe.successResponse(this.router.router, MapFactory.mapOf(new Pair("entryUrl", entryUrl)));
            }
            default: {
                String rawDomain = this.router.getParam(this.session, "domain");
                String domain = CommonUtils.normalizeHost(rawDomain);
                if (domain == null) {
                    throw new IllegalArgumentException("Domain must be a valid host");
                }

                Coroutines.runBlocking(new OverrideTask(domain, null, 0));
                AdminLog.log("AdminPanel", "domain override set to " + domain);
                String host = CommonUtils.normalizeHost(domain);
                if (host != null) {
                    DomainManager.currentDomain = host;
                    DomainManager.domains = ListOps.take(10, ListOps.distinct(ListOps.plus(ListUtils.listOf(host), DomainManager.domains)));
                    AtomicInteger failures = DomainManager.failureCounts.get(host);
                    if (failures != null) {
                        failures.set(0);
                    }

                    AdminLog.log("DomainManager", "Debug domain override applied: " + host);
                    Coroutines.launch(DomainManager.scope, null, new OverrideTask(host, null, 4), 3);
                }

                ReloadSignals.put("admin_domain_override", "https://" + domain);
                return DeviceIntegrityProbe.successResponse(this.router.router, MapFactory.mapOf(new Pair("domain", domain)));
            }
        }
    }
}
