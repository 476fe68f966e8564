// Stand-in for gms-measurement's config-flags impl (obfuscated i1_2): its flag factory.
package com.google.android.gms.internal.measurement;

public final class i1_2 {
    public static final H2_2 a = new H2_2(new Q2_2(name -> null));
}
