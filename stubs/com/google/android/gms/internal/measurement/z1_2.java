// Stand-in for a gms-measurement flag-group holder (obfuscated z1_2; holds A1_2).
package com.google.android.gms.internal.measurement;

public final class z1_2 {
    public static final z1_2 m = new z1_2();
    public final InstanceSupplier l = new InstanceSupplier(new A1_2());
}
