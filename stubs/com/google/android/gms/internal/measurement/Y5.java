// Stand-in for gms Phenotype's double flag (obfuscated Y5).
package com.google.android.gms.internal.measurement;

import app.flags.FlagSource;

public final class Y5 extends b6 {
    public Y5(String name, FlagSource source) {
        super(name, 0.0d, source);
    }
}
