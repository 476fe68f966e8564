// Stand-in for gms' base binder proxy (BaseProxy).
package service;

import android.os.IBinder;
import android.os.IInterface;

public class ServiceProxy implements IInterface {
    public final IBinder remote;

    public ServiceProxy(IBinder remote, String descriptor, int type) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
