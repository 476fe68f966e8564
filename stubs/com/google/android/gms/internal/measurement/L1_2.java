// Stand-in for a gms-measurement flag-group holder (obfuscated L1_2; holds M1_2).
package com.google.android.gms.internal.measurement;

public final class L1_2 {
    public static final L1_2 m = new L1_2();
    public final InstanceSupplier l = new InstanceSupplier(new M1_2());
}
