// Stand-in for a gms-measurement flag-group holder (obfuscated C1_2; holds D1_2).
package com.google.android.gms.internal.measurement;

public final class C1_2 {
    public static final C1_2 m = new C1_2();
    public final InstanceSupplier l = new InstanceSupplier(new D1_2());
}
