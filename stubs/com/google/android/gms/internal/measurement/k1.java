// Stand-in for a gms-measurement flag-group impl (obfuscated k1).
package com.google.android.gms.internal.measurement;

public final class k1 {
}
