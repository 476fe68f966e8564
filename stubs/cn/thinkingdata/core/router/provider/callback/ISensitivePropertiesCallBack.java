// Stand-in for ThinkingData's ISensitivePropertiesCallBack.
package cn.thinkingdata.core.router.provider.callback;

import org.json.JSONObject;

public interface ISensitivePropertiesCallBack {
    void onSuccess(JSONObject json);
}
