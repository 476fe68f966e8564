/*
 * Binder client for the client telemetry service, built on BaseClient with a fixed service id of
 * 270. Besides the descriptor, start action, minimum APK version and feature list, it keeps the
 * ClientOptions it was given. Every service request can then carry the API name as an extra
 * argument. It also converts the connected IBinder into a ClientTelemetryStub proxy.
 */
package app.telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import service.Features;

import feature.Feature;

import connection.ConnectionListener;

import client.BaseClient;
import client.ClientOptions;

import settings.ClientSettings;

public final class TelemetryServiceClient extends BaseClient {
   public final ClientOptions options;
   public TelemetryServiceClient(Context context, Looper looper, ClientSettings clientSettings, ClientOptions clientOptions, ConnectionListener connectionCallbacks, ConnectionListener connectionFailedListener) {
      // Unlike the notification client, this constructor does not take the service id as a
      // parameter.
      super(context, looper, 270, clientSettings, connectionCallbacks, connectionFailedListener);
      this.options = clientOptions;
   }

   @Override
   public String getServiceDescriptor() {
      return "com.google.android.gms.common.internal.service.IClientTelemetryService";
   }

   @Override
   public String getStartServiceAction() {
      return "com.google.android.gms.common.telemetry.service.START";
   }

   @Override
   public int getMinApkVersion() {
      return 203400000;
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
   public Bundle getGetServiceRequestExtraArgs() {
      ClientOptions options = this.options;
      // Raises a NullPointerException at once when options is null, before any bundle is built.
      options.getClass();
      // A new Bundle is made on each call. When apiName is null the bundle is sent empty, with no
      // "api" entry at all.
      Bundle bundle = new Bundle();
      String apiName = options.apiName;
      if (apiName != null) {
         bundle.putString("api", apiName);
      }
      return bundle;
   }

   @Override
   public IInterface createServiceInterface(IBinder service) {
      if (service == null) {
         return null;
      } else {
         String descriptor = "com.google.android.gms.common.internal.service.IClientTelemetryService";
         IInterface localInterface = service.queryLocalInterface(descriptor);
         Object proxy;
         // An in-process ClientTelemetryStub is returned as is. A null lookup result or any other
         // local object leads to a new proxy over the remote binder.
         if (localInterface instanceof ClientTelemetryStub) {
            proxy = (ClientTelemetryStub)localInterface;
         } else {
            proxy = new ClientTelemetryStub(service, "com.google.android.gms.common.internal.service.IClientTelemetryService", 0);
         }

         return (IInterface)proxy;
      }
   }
}
