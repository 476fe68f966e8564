// Stand-in for gms Phenotype's PhenotypeFlag (obfuscated b6): a named flag read from its source, else its default.
package com.google.android.gms.internal.measurement;

import app.flags.FlagSource;

public class b6 {
    public final String name;
    public final Object defaultValue;
    public final FlagSource source;

    public b6(String name, Object defaultValue, FlagSource source) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.source = source;
    }

    public Object get() {
        Object value = source != null ? source.read(name) : null;
        return value != null ? value : defaultValue;
    }
}
