// Stand-in for ThinkingData's TDConfig (the SDK instance's mode flags).
package cn.thinkingdata.analytics;

public class TDConfig {
    public boolean debug;
    public boolean debugOnly;

    public boolean isDebug() {
        return debug;
    }

    public boolean isDebugOnly() {
        return debugOnly;
    }
}
