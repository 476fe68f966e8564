// Stand-in for gms-measurement's merged Parcelable.Creator (kind 3: BundleParcel, kind 5: EventInfo) and EventInfo's parcel writer.
package parcelio;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.measurement.BundleParcel;
import app.measurement.EventInfo;
import app.measurement.EventParams;
import parcel.ParcelHelper;

public final class ParcelWriter implements Parcelable.Creator {
    public final int kind;

    public ParcelWriter(int kind) {
        this.kind = kind;
    }

    public static void write(EventInfo info, Parcel parcel, int flags) {
        int header = ParcelHelper.beginObjectHeader(parcel, 20293);
        parcel.writeString(info.name);
        parcel.writeBundle(info.params.bundle);
        parcel.writeString(info.origin);
        parcel.writeLong(info.startTime);
        parcel.writeLong(info.endTime);
        ParcelHelper.finishObjectHeader(parcel, header);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        parcel.readInt();
        int end = parcel.readInt() + parcel.dataPosition();
        if (kind == 3) {
            Bundle bundle = null;
            if (parcel.dataPosition() < end) {
                parcel.readInt();
                parcel.readInt();
                bundle = parcel.readBundle(getClass().getClassLoader());
            }
            return new BundleParcel(bundle);
        }
        String name = parcel.readString();
        Bundle params = parcel.readBundle(getClass().getClassLoader());
        String origin = parcel.readString();
        long startTime = parcel.readLong();
        long endTime = parcel.readLong();
        return new EventInfo(name, new EventParams(params), origin, startTime, endTime);
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 3 ? new BundleParcel[size] : new EventInfo[size];
    }
}
