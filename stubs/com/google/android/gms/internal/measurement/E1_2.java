// Stand-in for gms-measurement's static flags (obfuscated E1_2; names lost, defaults off).
package com.google.android.gms.internal.measurement;

public final class E1_2 {
    public static final b6 a = new b6("E1_2.a", Boolean.FALSE, null);
    public static final b6 b = new b6("E1_2.b", Boolean.FALSE, null);
    public static final b6 c = new b6("E1_2.c", Boolean.FALSE, null);
}
