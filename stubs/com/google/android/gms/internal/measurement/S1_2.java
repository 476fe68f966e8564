// Stand-in for a gms-measurement flag-group holder (obfuscated S1_2; holds U1_2).
package com.google.android.gms.internal.measurement;

public final class S1_2 {
    public static final S1_2 m = new S1_2();
    public final InstanceSupplier l = new InstanceSupplier(new U1_2());

    public Object get() {
        return l.l;
    }
}
