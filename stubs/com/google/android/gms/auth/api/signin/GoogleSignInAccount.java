// Stand-in for gms GoogleSignInAccount: only its CREATOR is used.
package com.google.android.gms.auth.api.signin;

import android.os.Parcelable;

public final class GoogleSignInAccount {
    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = new H2.b_2.EmptyCreator<>(GoogleSignInAccount::new);
}
