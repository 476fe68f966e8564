// Stand-in for gms Api.AbstractClientBuilder (buildClient overloads).
package factory;

import android.content.Context;
import android.os.Looper;

import api.ApiClient;
import api.ConnectionCallbacks;
import api.OnConnectionFailedListener;
import connection.ConnectionListener;
import settings.ClientSettings;

public abstract class ClientFactoryBase {
    public final int priority;

    public ClientFactoryBase(int priority) {
        this.priority = priority;
    }

    public ApiClient buildClient(Context context, Looper looper, ClientSettings clientSettings, Object apiClientOptions, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        return buildClientWithListeners(context, looper, clientSettings, apiClientOptions, (ConnectionListener) connectionCallbacks, (ConnectionListener) onConnectionFailedListener);
    }

    public ApiClient buildClientWithListeners(Context context, Looper looper, ClientSettings clientSettings, Object apiClientOptions, ConnectionListener connectionListener, ConnectionListener connectionListener2) {
        throw new UnsupportedOperationException("buildClient must be implemented");
    }
}
