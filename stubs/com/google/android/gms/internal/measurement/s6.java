// Stand-in for a gms internal merged Runnable (obfuscated s6; kind 1 = completion listener of a scheduled task).
package com.google.android.gms.internal.measurement;

public final class s6 implements Runnable {
    public final int kind;
    public final Object target;

    public s6(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
    }
}
