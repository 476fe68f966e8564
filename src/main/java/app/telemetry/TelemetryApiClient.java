/*
 * Declares two API descriptors and an API client that sends telemetry. sendTelemetry packages a
 * TelemetryData request into a builder-made call that requires the TELEMETRY feature, then hands
 * it to the inherited execute method.
 */
package app.telemetry;

import support.ClientKey;

import tasks.ApiTask;
import tasks.RequestBuilder;

import android.content.Context;

import service.Features;

import feature.Feature;

import api.ApiOptions;
import api.ApiClientBase;
import api.ApiSettings;

import client.ApiMarker;
import client.TelemetryData;

import apis.ApiInfo;

import signin.ClientFactory;

public final class TelemetryApiClient extends ApiClientBase implements ApiMarker {
   public static final ApiInfo NOTIFICATION_API;
   public static final ApiInfo TELEMETRY_API;

   public TelemetryApiClient(Context context, ApiInfo api, ApiOptions options, ApiSettings settings) {
      super(context, api, options, settings);
   }

   public ApiTask sendTelemetry(final TelemetryData request) {
      RequestBuilder builder = RequestBuilder.builder();
      // The call is issued only against a service that advertises this one feature.
      builder.features = new Feature[]{Features.TELEMETRY};
      builder.cached = false;
      builder.task = new cn.thinkingdata.analytics.tasks.a_2(24,request);
      return this.execute(2, builder.build());
   }

   static {
      // Both descriptors are built the same way, but each gets its own ClientKey and ClientFactory
      // instances. They differ only in the name string and in the argument passed to the factory.
      ClientKey notificationKey = new ClientKey(29);
      ClientFactory notificationBuilder = new ClientFactory(3);
      NOTIFICATION_API = new ApiInfo("ClientNotification.API", notificationBuilder, notificationKey);
      ClientKey telemetryKey = new ClientKey(29);
      ClientFactory telemetryBuilder = new ClientFactory(4);
      TELEMETRY_API = new ApiInfo("ClientTelemetry.API", telemetryBuilder, telemetryKey);
   }
}
