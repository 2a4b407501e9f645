package shared;

import android.os.BadParcelableException;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the ad SDK's Binder parcel helpers (outside code no registry serves): parcelables
 * travel behind a 0/1 presence int, interfaces as their binder.
 */
public final class ParcelCompat {
    public static final ClassLoader CLASS_LOADER = ParcelCompat.class.getClassLoader();

    private ParcelCompat() {
    }

    public static Parcelable readParcelable(Parcel parcel, Parcelable.Creator<? extends Parcelable> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static void writeParcelable(Parcel parcel, Parcelable parcelable) {
        if (parcelable == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcelable.writeToParcel(parcel, 0);
        }
    }

    public static void writeInterface(Parcel parcel, IInterface iInterface) {
        parcel.writeStrongBinder(iInterface == null ? null : iInterface.asBinder());
    }

    /** Throws when the call left data unread, which means the two sides disagree on the layout. */
    public static void checkNoData(Parcel parcel) {
        int unread = parcel.dataAvail();
        if (unread > 0) {
            throw new BadParcelableException(unread + " bytes of the reply were left unread");
        }
    }
}
