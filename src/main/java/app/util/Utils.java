package app.util;

import app.navigation.RouteMapper;
import app.webscreen.MainViewModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;
import java.util.Map;

/** JSON helpers of the risk payloads. */
public final class Utils {
    /** Puts the value, or JSON null when there is none (the key is always written). */
    public static void putOpt(JSONObject json, String key, Object value) throws JSONException {
        json.put(key, value == null ? JSONObject.NULL : value);
    }

    public static JSONObject toJsonObject(Map map) {
        JSONObject json = new JSONObject();
        for (Object item : map.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            try {
                json.put(String.valueOf(entry.getKey()), JSONObject.wrap(entry.getValue()));
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return json;
    }

    public static JSONArray toJsonArray(Collection list) {
        JSONArray array = new JSONArray();
        for (Object item : list) {
            array.put(JSONObject.wrap(item));
        }
        return array;
    }

    /** The root screen: the startup UI over the gate, then the route screen. */
    public static void renderRoute(String route, MainViewModel viewModel, RouteMapper mapper, Class screenClass, Object composer, int changed) {
        RouteScreens.StartupRoot(route, viewModel, mapper, screenClass);
    }

    /** The route screen: a navigator that starts at the web screen for the route's target URL. */
    public static void renderRoute(String route, RouteMapper mapper, Class screenClass, Object composer, int changed) {
        RouteScreens.RouteHost(route, mapper, screenClass);
    }
}
