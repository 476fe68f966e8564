// Stand-in for gms-measurement's service-side context (service client and current-screen tracker).
package app.measurement;

public final class AppContext {
    public ServiceClient service;
    public SessionTracker sessionTracker;
}
