// Stand-in for a gms-measurement flag-group holder (obfuscated r2; holds s2_2).
package com.google.android.gms.internal.measurement;

public final class r2 {
    public static final r2 m = new r2();
    public final InstanceSupplier l = new InstanceSupplier(new s2_2());
}
