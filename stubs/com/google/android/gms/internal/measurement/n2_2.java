// Stand-in for a gms-measurement flag-group holder (obfuscated n2_2; holds o2_2).
package com.google.android.gms.internal.measurement;

public final class n2_2 {
    public static final n2_2 m = new n2_2();
    public final InstanceSupplier l = new InstanceSupplier(new o2_2());
}
