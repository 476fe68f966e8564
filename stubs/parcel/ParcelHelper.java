// Stand-in for gms SafeParcelWriter: object header, bundle field.
package parcel;

import android.os.Bundle;
import android.os.Parcel;

public final class ParcelHelper {
    // A field header: the id with 0xffff in the high half, then the size written when the field is finished.
    private static int beginField(Parcel parcel, int id) {
        parcel.writeInt(-65536 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    private static void finishField(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static int beginObjectHeader(Parcel parcel, int id) {
        return beginField(parcel, id);
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        finishField(parcel, start);
    }

    public static void writeBundle(Parcel parcel, int id, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        int start = beginField(parcel, id);
        parcel.writeBundle(bundle);
        finishField(parcel, start);
    }
}
