package api;

import app.bridge2.DomainManager;
import http.ContentType;
import http.HttpClient;
import json.JsonCodec;
import util.ListUtils;

public abstract class ApiConfig {
   public static final HttpClient httpClient = (HttpClient)HttpClientProvider.lazyClient.getValue();
   public static final JsonCodec gson = new JsonCodec();
   public static final ContentType jsonMediaType;

   public static String baseUrl() {
      return "https://" + DomainManager.currentDomain + "/services";
   }

   static {
      jsonMediaType = ListUtils.parseMediaType("application/json; charset=utf-8");
   }
}
