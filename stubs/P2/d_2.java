// Stand-in for a gms sign-in parcel (obfuscated P2.d_2): only its CREATOR is used.
package P2;

import android.os.Parcelable;

public final class d_2 {
    public static final Parcelable.Creator<d_2> CREATOR = new H2.b_2.EmptyCreator<>(d_2::new);
}
