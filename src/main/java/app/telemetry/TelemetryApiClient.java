package app.telemetry;

import support.MapTypeToken;

import tasks.ApiTask;
import tasks.RequestBuilder;

import android.content.Context;

import service.Features;

import feature.Feature;

import api.ApiOptions;
import api.ApiClientBase;
import api.ApiSettings;

import client.ApiMarker;
import client.ClientContext;

import apis.ApiInfo;

import signin.ClientFactory;

public final class TelemetryApiClient extends ApiClientBase implements ApiMarker {
   public static final ApiInfo NOTIFICATION_API;
   public static final ApiInfo TELEMETRY_API;

   public TelemetryApiClient(Context context, ApiInfo abstractClientBuilder, ApiOptions callbacks, ApiSettings settings) {
      super(context, abstractClientBuilder, callbacks, settings);
   }

   public ApiTask sendTelemetry(final ClientContext request) {
      RequestBuilder task1 = RequestBuilder.builder();
      task1.features = new Feature[]{Features.TELEMETRY};
      task1.cached = false;
      //Lambda
      task1.task = new cn.thinkingdata.analytics.tasks.a_2(24,request);
      ApiTask o = this.execute(2, task1.build());
      return o;
   }

   static {
      MapTypeToken lambda = new MapTypeToken(29);
      ClientFactory lambda1 = new ClientFactory(3);
      NOTIFICATION_API = new ApiInfo("ClientNotification.API", lambda1, lambda);
      MapTypeToken lambda2 = new MapTypeToken(29);
      ClientFactory lambda3 = new ClientFactory(4);
      TELEMETRY_API = new ApiInfo("ClientTelemetry.API", lambda3, lambda2);
   }
}
