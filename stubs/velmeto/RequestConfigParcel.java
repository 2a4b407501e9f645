package velmeto;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the ad SDK's request configuration parcel (outside code no registry serves): child-directed tag and maximum content rating. */
public final class RequestConfigParcel implements Parcelable {
    public static final Parcelable.Creator<RequestConfigParcel> CREATOR = new Parcelable.Creator<RequestConfigParcel>() {
        @Override
        public RequestConfigParcel createFromParcel(Parcel parcel) {
            return new RequestConfigParcel(parcel.readInt(), parcel.readString());
        }

        @Override
        public RequestConfigParcel[] newArray(int size) {
            return new RequestConfigParcel[size];
        }
    };
    public final int childDirected;
    public final String maxContentRating;

    public RequestConfigParcel(int childDirected, String maxContentRating) {
        this.childDirected = childDirected;
        this.maxContentRating = maxContentRating;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the two fields bare, while the SDK's parcel uses the field-tagged SafeParcel layout
     * and carries more settings.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(childDirected);
        parcel.writeString(maxContentRating);
    }
}
