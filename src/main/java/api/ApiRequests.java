/*
 * Builds JSON POST requests for the backend and runs each through ApiRequestContinuation on
 * DispatcherType.INSTANCE. Each method serializes its payload with the shared Gson, attaches
 * jsonMediaType, builds the URL from ApiConfig.baseUrl() at call time, and passes the callIndex
 * that fixes the reply type. All but bindFcmToken return whatever withContext returns: the parsed
 * reply, or COROUTINE_SUSPENDED while the call is pending.
 */
package api;

import coroutines.Coroutines;
import kotlin.coroutines.Continuation;
import okhttp3.Request.Builder;
import collect.MapFactory;
import app.startup.AppVersion;
import com.welvitra.come.model.GuestLoginRequest;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import okhttp3.Request;
import okhttp3.RequestBody;
import kotlin.Pair;
import kotlin.Unit;
import scheduling.DispatcherType;

import java.util.Map;

public final class ApiRequests {

   public static Object bindFcmToken(String token, Continuation continuation) {
      // The three entries give a body like {"fcmToken":"t","fcmDeviceType":2,"appId":...}; the
      // Integer serializes as a JSON number.
      Pair[] entries = new Pair[3];
      entries[0] = new Pair("fcmToken", token);
      Integer deviceType = new Integer(2);
      entries[1] = new Pair("fcmDeviceType", deviceType);
      String appId = AppVersion.applicationId;
      entries[2] = new Pair("appId", appId);
      Map map = MapFactory.mapOf(entries);
      String json = ApiConfig.gson.toJson(map);
      RequestBody body = RequestBody.create(json, ApiConfig.jsonMediaType);
      Builder builder = new Builder();
      builder.url(ApiConfig.baseUrl() + "/user/v1/user/fcmToken/bind");
      builder.post(body);
      Request request = builder.build();
      // callIndex 0 parses the reply as Unit.
      Object result = Coroutines.withContext(DispatcherType.INSTANCE, new ApiRequestContinuation(request, null, 0), continuation);
      // The suspension marker must go up unchanged so the coroutine machinery can resume the
      // caller later; any other outcome is a finished call whose parsed value is replaced by
      // Unit.INSTANCE.
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }
      return Unit.INSTANCE;
   }

   public static Object confirmFacebookUser(String fbKey, Continuation continuation) {
      // The body is a one-key object, e.g. fbKey abc gives {"fbKey":"abc"}.
      Map map = MapFactory.singleEntryMap(new Pair("fbKey", fbKey));
      String json = ApiConfig.gson.toJson(map);
      RequestBody body = RequestBody.create(json, ApiConfig.jsonMediaType);
      Builder builder = new Builder();
      builder.url(ApiConfig.baseUrl() + "/user/attribution/v1/confirm-user-fb");
      builder.post(body);
      Request request = builder.build();
      return Coroutines.withContext(DispatcherType.INSTANCE, new ApiRequestContinuation(request, null, 2), continuation);
   }

   public static Object uploadAttribution(Map params, Continuation continuation) {
      // params is nested, not merged: {"k":"v"} is sent as {"params":{"k":"v"}}.
      Map map = MapFactory.singleEntryMap(new Pair("params", params));
      String json = ApiConfig.gson.toJson(map);
      RequestBody body = RequestBody.create(json, ApiConfig.jsonMediaType);
      Builder builder = new Builder();
      builder.url(ApiConfig.baseUrl() + "/user/seo/v1/app/attribution/upload");
      builder.post(body);
      Request request = builder.build();
      return Coroutines.withContext(DispatcherType.INSTANCE, new ApiRequestContinuation(request, null, 3), continuation);
   }

   public static Object upgradeResource(String resourceVersion, String resourceType, Continuation continuation) {
      // These keys are snake_case, unlike the camelCase keys in the other bodies here.
      Map map = MapFactory.mapOf(new Pair("resource_version", resourceVersion), new Pair("resource_type", resourceType));
      String json = ApiConfig.gson.toJson(map);
      RequestBody body = RequestBody.create(json, ApiConfig.jsonMediaType);
      Builder builder = new Builder();
      builder.url(ApiConfig.baseUrl() + "/hall/resource/v1/resource-upgrade");
      builder.post(body);
      Request request = builder.build();
      return Coroutines.withContext(DispatcherType.INSTANCE, new ApiRequestContinuation(request, null, 5), continuation);
   }

   // Guest login (ApiRequestContinuation callIndex 1); the caller saves the access token (TokenStore.saveAccessToken).
   public static Object guestLogin(GuestLoginRequest loginRequest, Continuation continuation) {
      String json = ApiConfig.gson.toJson(loginRequest);
      RequestBody body = RequestBody.create(json, ApiConfig.jsonMediaType);
      Builder builder = new Builder();
      builder.url(ApiConfig.baseUrl() + "/user/auth/v1/guest/login");
      builder.post(body);
      Request request = builder.build();
      return Coroutines.withContext(DispatcherType.INSTANCE, new ApiRequestContinuation(request, null, 1), continuation);
   }
}
