// Stand-in for gms-measurement's static long flag (obfuscated l1_2; name lost).
package com.google.android.gms.internal.measurement;

public final class l1_2 {
    public static final b6 a = new b6("l1_2.a", 0L, null);
}
