// Stand-in for a gms-measurement flag-group holder (obfuscated h2_2; holds i2_2).
package com.google.android.gms.internal.measurement;

public final class h2_2 {
    public static final h2_2 m = new h2_2();
    public final InstanceSupplier l = new InstanceSupplier(new i2_2());
}
