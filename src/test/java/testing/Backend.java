package testing;

import app.bridge2.DomainManager;
import backend.BackendStandIn;

import java.util.ArrayList;

/** The one backend stand-in of the test JVM: started on first use, before any OkHttpClient is built. */
public final class Backend {
    private static BackendStandIn backend;

    private Backend() {
    }

    public static synchronized BackendStandIn get() {
        if (backend == null) {
            try {
                backend = BackendStandIn.startForHostsFile();
            } catch (Exception e) {
                throw new IllegalStateException("backend stand-in did not start", e);
            }
        }
        return backend;
    }

    /**
     * The stand-in as a test starts: healthy, no backup domains published; the app pointed at it (backend.test
     * current, no failures counted) with the device keystore installed.
     */
    public static BackendStandIn reset() {
        BackendStandIn backend = get();
        backend.brokenHosts.clear();
        backend.backupDomains = new ArrayList<>();
        keystore.AndroidKeyStoreProvider.install();
        DomainManager.currentDomain = "backend.test";
        DomainManager.failureCounts.clear();
        return backend;
    }
}
