// Stand-in for gms GoogleApiClient.OnConnectionFailedListener.
package api;

public interface OnConnectionFailedListener {
}
