// Stand-in for a gms-measurement flag-group holder (obfuscated u2_2; holds v2_2).
package com.google.android.gms.internal.measurement;

public final class u2_2 {
    public static final u2_2 m = new u2_2();
    public final InstanceSupplier l = new InstanceSupplier(new v2_2());
}
