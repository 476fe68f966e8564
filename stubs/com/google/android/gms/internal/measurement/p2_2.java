// Stand-in for gms-measurement's static flags (obfuscated p2_2; names lost, defaults off).
package com.google.android.gms.internal.measurement;

public final class p2_2 {
    public static final b6 a = new b6("p2_2.a", Boolean.FALSE, null);
}
