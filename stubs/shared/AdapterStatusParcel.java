package shared;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the ad SDK's adapter status parcel (outside code no registry serves): one adapter's name and readiness. */
public final class AdapterStatusParcel implements Parcelable {
    public static final Parcelable.Creator<AdapterStatusParcel> CREATOR = new Parcelable.Creator<AdapterStatusParcel>() {
        @Override
        public AdapterStatusParcel createFromParcel(Parcel parcel) {
            return new AdapterStatusParcel(parcel.readString(), parcel.readInt() != 0, null);
        }

        @Override
        public AdapterStatusParcel[] newArray(int size) {
            return new AdapterStatusParcel[size];
        }
    };
    public final String name;
    public final boolean ready;

    /**
     * The description argument is ignored, so it is never kept or written to the parcel, unlike
     * the ad SDK's class, which keeps each adapter's description.
     */
    public AdapterStatusParcel(String name, boolean ready, String description) {
        this.name = name;
        this.ready = ready;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
        parcel.writeInt(ready ? 1 : 0);
    }
}
