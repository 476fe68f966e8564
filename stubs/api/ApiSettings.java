// Stand-in for gms GoogleApi.Settings.
package api;

public final class ApiSettings {
}
