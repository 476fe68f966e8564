// Stand-in for a gms-measurement flag-group impl (obfuscated i2_2).
package com.google.android.gms.internal.measurement;

public final class i2_2 {
}
