// Stand-in for gms Phenotype's flag factory (obfuscated H2_2): creates each flag once and caches it by index.
package com.google.android.gms.internal.measurement;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class H2_2 {
    public final AtomicReferenceArray m = new AtomicReferenceArray(128);
    public final Q2_2 n;

    public H2_2(Q2_2 source) {
        this.n = source;
    }

    private b6 flag(int index, String name, Object defaultValue) {
        b6 flag = (b6) m.get(index);
        if (flag == null) {
            m.compareAndSet(index, null, new b6(name, defaultValue, n.m));
            flag = (b6) m.get(index);
        }
        return flag;
    }

    public b6 g(int index, long defaultValue, String name) {
        return flag(index, name, defaultValue);
    }

    public b6 i(int index, String name, String defaultValue) {
        return flag(index, name, defaultValue);
    }

    public b6 b(int index, String name, boolean defaultValue) {
        return flag(index, name, defaultValue);
    }
}
