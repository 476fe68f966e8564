/*
 * Shared HTTP setup for the api package: one OkHttp client taken from NetworkDefaults at class
 * load, one Gson, the UTF-8 JSON media type, and a base URL rebuilt from
 * DomainManager.currentDomain on every call.
 */
package api;

import app.bridge2.DomainManager;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import com.google.gson.Gson;

public abstract class ApiConfig {
   public static final OkHttpClient httpClient = (OkHttpClient)NetworkDefaults.lazyClient.getValue();
   public static final Gson gson = new Gson();
   public static final MediaType jsonMediaType;

   public static String baseUrl() {
      return "https://" + DomainManager.currentDomain + "/services";
   }

   static {
      jsonMediaType = MediaType.get("application/json; charset=utf-8");
   }
}
