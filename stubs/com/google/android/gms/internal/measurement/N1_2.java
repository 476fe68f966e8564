// Stand-in for gms-measurement's static flags (obfuscated N1_2; names lost, defaults off).
package com.google.android.gms.internal.measurement;

public final class N1_2 {
    public static final b6 a = new b6("N1_2.a", Boolean.FALSE, null);
}
