// Stand-in for ThinkingData's TDUtils (obfuscated as utils.s_2): n = mergeJSONObject(source, dest, timeZone).
package cn.thinkingdata.analytics.utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.TimeZone;

public final class s_2 {
    public static void n(JSONObject source, JSONObject dest, TimeZone timeZone) throws JSONException {
        if (source == null) {
            return;
        }
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            dest.put(key, source.get(key));
        }
    }
}
