// Stand-in for gms-measurement's static flags (obfuscated j2; names lost, defaults off).
package com.google.android.gms.internal.measurement;

public final class j2 {
    public static final b6 a = new b6("j2.a", Boolean.FALSE, null);
}
