// Stand-in for a gms-measurement flag-group impl (obfuscated A1_2).
package com.google.android.gms.internal.measurement;

public final class A1_2 {
}
