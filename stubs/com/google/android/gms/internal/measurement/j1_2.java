// Stand-in for a gms-measurement flag-group holder (obfuscated j1_2; holds k1).
package com.google.android.gms.internal.measurement;

public final class j1_2 {
    public static final j1_2 m = new j1_2();
    public final InstanceSupplier l = new InstanceSupplier(new k1());
}
