// Stand-in for gms GmsClient: a client of one Play-services service, described by its subclass.
package client;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import api.ApiClient;
import api.ConnectionCallbacks;
import api.OnConnectionFailedListener;
import feature.Feature;
import settings.ClientSettings;

public abstract class BaseClient implements ApiClient {
    public final Context context;
    public final Looper looper;
    public final int serviceId;
    public final ClientSettings clientSettings;
    public final ConnectionCallbacks connectionCallbacks;
    public final OnConnectionFailedListener connectionFailedListener;

    public BaseClient(Context context, Looper looper, int serviceId, ClientSettings clientSettings, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
        this.context = context;
        this.looper = looper;
        this.serviceId = serviceId;
        this.clientSettings = clientSettings;
        this.connectionCallbacks = connectionCallbacks;
        this.connectionFailedListener = connectionFailedListener;
    }

    public abstract String getServiceDescriptor();

    public abstract String getStartServiceAction();

    public abstract IInterface createServiceInterface(IBinder service);

    public int getMinApkVersion() {
        return 12451000;
    }

    public Feature[] getApiFeatures() {
        return new Feature[0];
    }

    public boolean usesClientTelemetry() {
        return false;
    }

    public Bundle getGetServiceRequestExtraArgs() {
        return new Bundle();
    }
}
