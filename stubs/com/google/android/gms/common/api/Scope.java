// Stand-in for gms common.api.Scope.
package com.google.android.gms.common.api;

public final class Scope {
    public final int versionCode;

    public Scope(int versionCode, String scopeUri) {
        this.versionCode = versionCode;
    }
}
