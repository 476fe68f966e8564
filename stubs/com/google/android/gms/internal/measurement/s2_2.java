// Stand-in for a gms-measurement flag-group impl (obfuscated s2_2).
package com.google.android.gms.internal.measurement;

public final class s2_2 {
}
