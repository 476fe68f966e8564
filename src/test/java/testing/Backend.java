package testing;

import backend.BackendStandIn;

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
}
