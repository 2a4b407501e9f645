package velmeto;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the ad SDK's ad request parcel (outside code no registry serves): the ad unit and its extras. */
public final class AdRequestParcel implements Parcelable {
    public static final Parcelable.Creator<AdRequestParcel> CREATOR = new Parcelable.Creator<AdRequestParcel>() {
        @Override
        public AdRequestParcel createFromParcel(Parcel parcel) {
            return new AdRequestParcel(parcel.readString(), parcel.readBundle(AdRequestParcel.class.getClassLoader()));
        }

        @Override
        public AdRequestParcel[] newArray(int size) {
            return new AdRequestParcel[size];
        }
    };
    public final String adUnit;
    public final Bundle extras;

    public AdRequestParcel(String adUnit, Bundle extras) {
        this.adUnit = adUnit;
        this.extras = extras;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the two fields bare, not in the field-tagged SafeParcel layout the SDK's own parcels
     * use.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(adUnit);
        parcel.writeBundle(extras);
    }
}
