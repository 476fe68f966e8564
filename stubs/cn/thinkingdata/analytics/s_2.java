// Stand-in for an R8-merged Runnable in a ThinkingData package; here the gms sign-in callback post (kind 10).
package cn.thinkingdata.analytics;

public final class s_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public s_2(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
    }
}
