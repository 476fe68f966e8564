// Stand-in for ThinkingData's ThinkingAnalyticsSDK instance (library internals reached by merged code only).
package cn.thinkingdata.analytics;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ThinkingAnalyticsSDK {
    public cn.thinkingdata.analytics.data.e mMessages;
    public final TDConfig mConfig = new TDConfig();
    public final Map<String, cn.thinkingdata.analytics.data.i_2> mTrackTimer = new ConcurrentHashMap<>();
}
