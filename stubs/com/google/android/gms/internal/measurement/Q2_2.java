// Stand-in for gms Phenotype's flag-source holder (obfuscated Q2_2).
package com.google.android.gms.internal.measurement;

import app.flags.FlagSource;

public final class Q2_2 {
    public final FlagSource m;

    public Q2_2(FlagSource source) {
        this.m = source;
    }
}
