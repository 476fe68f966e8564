// Stand-in for a gms internal scheduler owner (obfuscated x6).
package com.google.android.gms.internal.measurement;

public final class x6 {
}
