package api;

import async.Coroutines;
import attribution.AttributionUploadCoroutine;
import attribution.FacebookUserCoroutine;
import app.actions.RequestBuilder;
import collect.MapFactory;
import app.startup.AppVersion;
import app.bridge2.UpdateCheckCoroutine;
import coroutines.ContinuationFrame;
import coroutinestate.SuspendMarker;
import http.HttpRequest;
import http.RequestContent;
import lang.Tuple;
import lang.UnitValue;
import payload.RequestBodies;
import scheduling.DispatcherType;

import java.util.Map;

public final class ApiRequests {

   public static Object bindFcmToken(String token, ContinuationFrame continuation) {
      Tuple[] entries = new Tuple[3];
      entries[0] = new Tuple("fcmToken", token);
      Integer deviceType = new Integer(2);
      entries[1] = new Tuple("fcmDeviceType", deviceType);
      String appId = AppVersion.applicationId;
      entries[2] = new Tuple("appId", appId);
      Map map = MapFactory.mapOf(entries);
      String json = ApiConfig.gson.toJson(map);
      RequestContent body = RequestBodies.create(json, ApiConfig.jsonMediaType);
      RequestBuilder builder = new RequestBuilder(2);
      builder.url(ApiConfig.baseUrl() + "/user/v1/user/fcmToken/bind");
      builder.body(body);
      HttpRequest request = new HttpRequest(builder);
      Object result = Coroutines.withContext(DispatcherType.INSTANCE, new ApiRequestContinuation(request, null, 0), continuation);
      if (result == SuspendMarker.COROUTINE_SUSPENDED) {
         return result;
      }
      return UnitValue.INSTANCE;
   }

   public static Object confirmFacebookUser(String fbKey, FacebookUserCoroutine continuation) {
      Map map = MapFactory.singleEntryMap(new Tuple("fbKey", fbKey));
      String json = ApiConfig.gson.toJson(map);
      RequestContent body = RequestBodies.create(json, ApiConfig.jsonMediaType);
      RequestBuilder builder = new RequestBuilder(2);
      builder.url(ApiConfig.baseUrl() + "/user/attribution/v1/confirm-user-fb");
      builder.body(body);
      HttpRequest request = new HttpRequest(builder);
      return Coroutines.withContext(DispatcherType.INSTANCE, new ApiRequestContinuation(request, null, 2), continuation);
   }

   public static Object uploadAttribution(Map params, AttributionUploadCoroutine continuation) {
      Map map = MapFactory.singleEntryMap(new Tuple("params", params));
      String json = ApiConfig.gson.toJson(map);
      RequestContent body = RequestBodies.create(json, ApiConfig.jsonMediaType);
      RequestBuilder builder = new RequestBuilder(2);
      builder.url(ApiConfig.baseUrl() + "/user/seo/v1/app/attribution/upload");
      builder.body(body);
      HttpRequest request = new HttpRequest(builder);
      return Coroutines.withContext(DispatcherType.INSTANCE, new ApiRequestContinuation(request, null, 3), continuation);
   }

   public static Object upgradeResource(String resourceVersion, String resourceType, UpdateCheckCoroutine continuation) {
      Map map = MapFactory.mapOf(new Tuple("resource_version", resourceVersion), new Tuple("resource_type", resourceType));
      String json = ApiConfig.gson.toJson(map);
      RequestContent body = RequestBodies.create(json, ApiConfig.jsonMediaType);
      RequestBuilder builder = new RequestBuilder(2);
      builder.url(ApiConfig.baseUrl() + "/hall/resource/v1/resource-upgrade");
      builder.body(body);
      HttpRequest request = new HttpRequest(builder);
      return Coroutines.withContext(DispatcherType.INSTANCE, new ApiRequestContinuation(request, null, 5), continuation);
   }
}
