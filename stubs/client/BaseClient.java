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

    public BaseClient(Context context, Looper looper, int serviceId, ClientSettings clientSettings, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
        this.context = context;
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
