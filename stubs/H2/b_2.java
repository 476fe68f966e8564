// Stand-in for gms' SafeParcel/AIDL helper (obfuscated H2.b_2): typed objects from a Parcel.
package H2;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.function.Supplier;

public final class b_2 {
    // createTypedObject: a presence flag, then the object.
    public static <T> T a(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    // enforceNoDataAvail
    public static void b(Parcel parcel) {
        int avail = parcel.dataAvail();
        if (avail > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + avail);
        }
    }

    // The creator of the sign-in parcels below, which carry no fields of their own here.
    public static final class EmptyCreator<T> implements Parcelable.Creator<T> {
        private final Supplier<T> factory;

        public EmptyCreator(Supplier<T> factory) {
            this.factory = factory;
        }

        @Override
        public T createFromParcel(Parcel source) {
            return factory.get();
        }

        @Override
        public T[] newArray(int size) {
            throw new UnsupportedOperationException();
        }
    }
}
