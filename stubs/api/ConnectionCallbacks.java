// Stand-in for gms GoogleApiClient.ConnectionCallbacks.
package api;

public interface ConnectionCallbacks {
}
