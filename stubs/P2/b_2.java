// Stand-in for a gms sign-in result parcel (obfuscated P2.b_2): only its CREATOR is used.
package P2;

import android.os.Parcelable;

public final class b_2 {
    public static final Parcelable.Creator<b_2> CREATOR = new H2.b_2.EmptyCreator<>(b_2::new);
}
