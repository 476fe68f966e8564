// Stand-in for a gms-measurement flag-group impl (obfuscated o2_2).
package com.google.android.gms.internal.measurement;

public final class o2_2 {
}
