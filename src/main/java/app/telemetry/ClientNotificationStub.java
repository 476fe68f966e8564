/*
 * Binder proxy type for the notification telemetry service that only forwards its constructor
 * arguments to ServiceProxy.
 */
package app.telemetry;

import android.os.IBinder;

import service.ServiceProxy;

public final class ClientNotificationStub extends ServiceProxy {
   public ClientNotificationStub(IBinder iBinder, String interfaceName, int type) {
      super(iBinder, interfaceName, type);
   }
}
