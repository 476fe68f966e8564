// Stand-in for an R8-merged lambda class in a ThinkingData package that carries gms code (session tracker; telemetry remote call).
package cn.thinkingdata.analytics.tasks;

public final class a_2 {
    public final int kind;
    public final Object m_3;
    public long sessionStart;
    public long sessionStartElapsed;

    public a_2(int kind, Object target) {
        this.kind = kind;
        this.m_3 = target;
    }

    // Session start: wall-clock and elapsed times.
    public void M(long currentTimeMillis, long elapsedRealtime) {
        sessionStart = currentTimeMillis;
        sessionStartElapsed = elapsedRealtime;
    }
}
