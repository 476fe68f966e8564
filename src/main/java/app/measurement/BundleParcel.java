/*
 * Wraps a Bundle for passing through a Parcel: writeToParcel opens an object header, writes the
 * bundle as field 1, then closes the header using the position that beginObjectHeader returned.
 */
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleParcel extends parcel.ParcelableBase {

    public static final Parcelable.Creator<BundleParcel> CREATOR = new parcelio.ParcelWriter(3);
    public final Bundle bundle;

    public BundleParcel(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = parcel.ParcelHelper.beginObjectHeader(dest, 20293);
        parcel.ParcelHelper.writeBundle(dest, 1, this.bundle);
        parcel.ParcelHelper.finishObjectHeader(dest, header);
    }
}
