// Stand-in for gms' Suppliers.ofInstance (the supplier inside each measurement flag-group holder).
package com.google.android.gms.internal.measurement;

public final class InstanceSupplier {
    public final Object l;

    public InstanceSupplier(Object instance) {
        this.l = instance;
    }
}
