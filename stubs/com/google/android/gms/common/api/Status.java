// Stand-in for gms common.api.Status: only its CREATOR is used.
package com.google.android.gms.common.api;

import android.os.Parcelable;

public final class Status {
    public static final Parcelable.Creator<Status> CREATOR = new H2.b_2.EmptyCreator<>(Status::new);
}
