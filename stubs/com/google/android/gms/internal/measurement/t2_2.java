// Stand-in for gms-measurement's static flags (obfuscated t2_2; names lost, defaults off).
package com.google.android.gms.internal.measurement;

public final class t2_2 {
    public static final b6 a = new b6("t2_2.a", Boolean.FALSE, null);
}
