// Stand-in for gms api.internal ConnectionCallbacks and OnConnectionFailedListener (one name for both).
package connection;

public interface ConnectionListener extends api.ConnectionCallbacks, api.OnConnectionFailedListener {
}
