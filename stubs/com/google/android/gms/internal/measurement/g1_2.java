// Stand-in for a gms-measurement flag-group holder (obfuscated g1_2; holds i1_2).
package com.google.android.gms.internal.measurement;

public final class g1_2 {
    public static final g1_2 m = new g1_2();
    public final InstanceSupplier l = new InstanceSupplier(new i1_2());

    public Object get() {
        return l.l;
    }
}
