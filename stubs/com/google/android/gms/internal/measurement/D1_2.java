// Stand-in for a gms-measurement flag-group impl (obfuscated D1_2).
package com.google.android.gms.internal.measurement;

public final class D1_2 {
}
