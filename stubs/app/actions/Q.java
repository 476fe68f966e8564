// Stand-in for an unidentified R8 helper class Q (e(map) = the map as a JSONObject); only LambdaDispatcher kind 19 uses it, which nothing builds.
package app.actions;

import java.util.Map;

import org.json.JSONObject;

public final class Q {
    public static JSONObject e(Map map) {
        return new JSONObject(map);
    }
}
