package admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.WaitingKt.waitFor;
import static testing.WebKt.webViews;

import app.admin.AdminLinkFactory;
import app.bridge2.DomainManager;
import app.bridge2.ReloadSignal;
import app.bridge2.ReloadSignals;
import com.welvitra.come.services.HttpServerService;
import com.welvitra.dynamicdisk.MainActivity;
import globals.AppGlobals;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import testing.Backend;

/** The admin panel: token check, routing, overrides applied to the running app. */
@RunWith(RobolectricTestRunner.class)
public class AdminRouterTest {
    private AdminRouter router;
    private String token;
    private java.util.List<String> savedDomains;

    @Before
    public void setUp() throws IOException {
        Backend.reset();
        savedDomains = DomainManager.domains;
        token = AdminLinkFactory.refreshToken().token;
        router = new AdminRouter(Robolectric.setupService(HttpServerService.class));
        // The router's port is fixed (8080): bind its socket to a free port instead, so parallel runs don't collide.
        router.setServerSocketFactory(() -> new ServerSocket() {
            @Override
            public void bind(SocketAddress endpoint, int backlog) throws IOException {
                super.bind(new InetSocketAddress("127.0.0.1", 0), backlog);
            }
        });
        router.start();
    }

    @After
    public void tearDown() {
        router.stop();
        DomainManager.domains = savedDomains;  // leave no backup hosts behind for other tests' failover
        ReloadSignals.current.setValue(null);  // no pending reload for the next test's web screen
    }

    private String[] call(String method, String path, String headerToken, String json) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL("http://127.0.0.1:" + router.getListeningPort() + path).openConnection();
        conn.setRequestMethod(method);
        if (headerToken != null) {
            conn.setRequestProperty("X-Admin-Token", headerToken);
        }
        if (json != null) {
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        int code = conn.getResponseCode();
        InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
        String body = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        return new String[]{String.valueOf(code), body, String.valueOf(conn.getHeaderField("Access-Control-Allow-Origin"))};
    }

    @Test
    public void tokenIsCheckedFromHeaderOrQueryAndExpires() throws IOException {
        String[] ok = call("GET", "/api/status", token, null);
        assertEquals("200", ok[0]);
        assertTrue(ok[1], ok[1].contains("\"currentDomain\""));
        String[] page = call("GET", "/admin?token=" + token, null, null);
        assertEquals("200", page[0]);
        assertTrue(page[1], page[1].contains("/admin.js"));
        String[] bad = call("GET", "/api/status?token=wrong", null, null);
        assertEquals("401", bad[0]);
        assertTrue(bad[1], bad[1].contains("Invalid or expired token"));
        AdminLinkFactory.tokenExpiresAt = System.currentTimeMillis() - 1;
        assertEquals("401", call("GET", "/api/status", token, null)[0]);
    }

    @Test
    public void routingAnswersPreflightWrongMethodAndUnknownPath() throws IOException {
        String[] preflight = call("OPTIONS", "/api/reset", null, null);
        assertEquals("200", preflight[0]);
        assertEquals("*", preflight[2]);
        assertEquals("405", call("GET", "/api/reload", token, null)[0]);
        assertEquals("404", call("GET", "/nothing", token, null)[0]);
        assertEquals("400", call("POST", "/api/config/domain", token, "{\"domain\":\"not a host\"}")[0]);
    }

    @Test
    public void domainOverrideBecomesCurrentDomainAndResetRestoresDefault() throws IOException {
        DomainManager.domains = Arrays.asList("backend.test", "backup-b.test");
        DomainManager.failureCounts.put("backup-a.test", new AtomicInteger(5));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals("200", call("POST", "/api/config/domain", token, "{\"domain\":\"https://Backup-A.test/path\"}")[0]);
        assertEquals("backup-a.test", DomainManager.currentDomain);
        assertEquals("backup-a.test", DomainManager.domains.get(0));
        assertEquals(0, DomainManager.failureCounts.get("backup-a.test").get());
        assertEquals("backup-a.test", AppGlobals.store.preferences().getString("debug_admin_domain_override", null));
        ReloadSignal signal = ReloadSignals.current.getValue();
        assertEquals("admin_domain_override", signal.reason);
        assertEquals("https://backup-a.test", signal.url);
        // the running web screen takes the signal and loads the new domain
        assertNotNull(waitFor(() -> webViews(activity.getWindow().getDecorView()).stream().map(w -> shadowOf(w).getLastLoadedUrl())
                .filter(url -> url != null && url.startsWith("https://backup-a.test")).findFirst().orElse(null)));

        assertEquals("200", call("POST", "/api/reset", token, null)[0]);
        assertEquals("portal-qa.example", DomainManager.currentDomain);
        assertEquals(null, AppGlobals.store.preferences().getString("debug_admin_domain_override", null));
        assertEquals("admin_reset", ReloadSignals.current.getValue().reason);
    }
}
