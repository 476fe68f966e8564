// Stand-in for a gms-measurement flag-group impl (obfuscated M1_2).
package com.google.android.gms.internal.measurement;

public final class M1_2 {
}
