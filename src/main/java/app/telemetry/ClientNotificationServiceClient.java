/*
 * Binder client for the client notification telemetry service. The BaseClient subclass supplies
 * the interface descriptor, start action, minimum APK version, feature list and a telemetry flag,
 * and it turns the connected IBinder into an interface object. The constructor forwards every
 * argument to BaseClient unchanged, including the service id, which is left to the caller.
 */
package app.telemetry;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import service.Features;

import feature.Feature;

import api.ConnectionCallbacks;
import api.OnConnectionFailedListener;

import client.BaseClient;

import settings.ClientSettings;

public final class ClientNotificationServiceClient extends BaseClient {
   @Override
   public String getServiceDescriptor() {
      return "com.google.android.gms.common.internal.service.IClientNotificationTelemetryService";
   }

   @Override
   public String getStartServiceAction() {
      return "com.google.android.gms.common.telemetry.notification.service.START";
   }

   @Override
   public int getMinApkVersion() {
      return 253600000;
   }

   @Override
   public Feature[] getApiFeatures() {
      return Features.ALL;
   }

   @Override
   public boolean usesClientTelemetry() {
      return true;
   }

   @Override
   public IInterface createServiceInterface(IBinder service) {
      // A null binder yields null rather than a proxy.
      if (service == null) {
         return null;
      } else {
         String descriptor = "com.google.android.gms.common.internal.service.IClientNotificationTelemetryService";
         // queryLocalInterface gives a non-null object only when an in-process implementation
         // registered this descriptor, which is the same string that getServiceDescriptor returns.
         IInterface localInterface = service.queryLocalInterface(descriptor);
         Object proxy;
         // An in-process ClientNotificationStub is reused as is. Otherwise, including when the
         // lookup returned null, the remote binder is wrapped in a new proxy with the same
         // descriptor and type 0.
         if (localInterface instanceof ClientNotificationStub) {
            proxy = (ClientNotificationStub)localInterface;
         } else {
            proxy = new ClientNotificationStub(service, "com.google.android.gms.common.internal.service.IClientNotificationTelemetryService", 0);
         }

         return (IInterface)proxy;
      }
   }

   public ClientNotificationServiceClient(Context context, Looper looper, int serviceId, ClientSettings clientSettings, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
      super(context, looper, serviceId, clientSettings, connectionCallbacks, onConnectionFailedListener);
   }
}
