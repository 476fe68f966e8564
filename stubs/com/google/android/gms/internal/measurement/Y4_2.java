// Stand-in for a gms GmsClient of service id 51 (obfuscated Y4_2; probably Phenotype).
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import api.ConnectionCallbacks;
import api.OnConnectionFailedListener;
import client.BaseClient;
import service.ServiceProxy;
import settings.ClientSettings;

public final class Y4_2 extends BaseClient {
    public Y4_2(Context context, Looper looper, int serviceId, ClientSettings clientSettings, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        super(context, looper, serviceId, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }

    @Override
    public String getServiceDescriptor() {
        return "com.google.android.gms.phenotype.internal.IPhenotypeService";
    }

    @Override
    public String getStartServiceAction() {
        return "com.google.android.gms.phenotype.service.START";
    }

    @Override
    public IInterface createServiceInterface(IBinder service) {
        return service == null ? null : new ServiceProxy(service, getServiceDescriptor(), 0);
    }
}
