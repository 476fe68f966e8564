// Stand-in for a gms-measurement flag-group impl (obfuscated v2_2).
package com.google.android.gms.internal.measurement;

public final class v2_2 {
}
