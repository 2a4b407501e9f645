package safeparcel;

import android.os.Parcelable;

/** Stand-in for the ad SDK's safe-parcelable base (outside code no registry serves): no special contents. */
public abstract class BaseSafeParcel implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
