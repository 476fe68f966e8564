// Stand-in for ThinkingData's event data (obfuscated as data.a_2): g properties, b type, i discarded.
package cn.thinkingdata.analytics.data;

import org.json.JSONObject;

public class a_2 {
    public JSONObject g = new JSONObject();
    public int b;
    public boolean i;
}
