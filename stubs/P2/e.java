// Stand-in for gms sign-in response parcel (obfuscated P2.e): only its CREATOR is used.
package P2;

import android.os.Parcelable;

public final class e {
    public static final Parcelable.Creator<e> CREATOR = new H2.b_2.EmptyCreator<>(e::new);
}
