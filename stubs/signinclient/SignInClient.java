// Stand-in for gms signin.internal.SignInClientImpl.
package signinclient;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import api.ConnectionCallbacks;
import api.OnConnectionFailedListener;
import client.BaseClient;
import service.ServiceProxy;
import settings.ClientSettings;

public final class SignInClient extends BaseClient {
    public final Bundle signInOptions;

    public SignInClient(Context context, Looper looper, ClientSettings clientSettings, Bundle signInOptions, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        super(context, looper, 44, clientSettings, connectionCallbacks, onConnectionFailedListener);
        this.signInOptions = signInOptions;
    }

    @Override
    public String getServiceDescriptor() {
        return "com.google.android.gms.signin.internal.ISignInService";
    }

    @Override
    public String getStartServiceAction() {
        return "com.google.android.gms.signin.service.START";
    }

    @Override
    public IInterface createServiceInterface(IBinder service) {
        return service == null ? null : new ServiceProxy(service, getServiceDescriptor(), 0);
    }

    @Override
    public Bundle getGetServiceRequestExtraArgs() {
        return signInOptions;
    }
}
