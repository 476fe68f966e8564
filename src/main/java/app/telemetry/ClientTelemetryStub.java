/*
 * Binder proxy type for the client telemetry service that passes its constructor arguments
 * straight to ServiceProxy.
 */
package app.telemetry;

import android.os.IBinder;

import service.ServiceProxy;

public final class ClientTelemetryStub extends ServiceProxy {
   public ClientTelemetryStub(IBinder iBinder, String interfaceName, int type) {
      super(iBinder, interfaceName, type);
   }
}
