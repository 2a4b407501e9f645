package velmeto;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the ad SDK's request info parcel (outside code no registry serves): the request's content URL and type. */
public final class RequestInfo implements Parcelable {
    public static final Parcelable.Creator<RequestInfo> CREATOR = new Parcelable.Creator<RequestInfo>() {
        @Override
        public RequestInfo createFromParcel(Parcel parcel) {
            return new RequestInfo(parcel.readString(), parcel.readInt());
        }

        @Override
        public RequestInfo[] newArray(int size) {
            return new RequestInfo[size];
        }
    };
    public final String contentUrl;
    public final int type;

    public RequestInfo(String contentUrl, int type) {
        this.contentUrl = contentUrl;
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(contentUrl);
        parcel.writeInt(type);
    }
}
