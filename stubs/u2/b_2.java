// Stand-in for gms ConnectionResult (obfuscated u2.b_2): only its CREATOR is used.
package u2;

import android.os.Parcelable;

public final class b_2 {
    public static final Parcelable.Creator<b_2> CREATOR = new H2.b_2.EmptyCreator<>(b_2::new);
}
