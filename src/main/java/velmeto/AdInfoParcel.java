/*
 * Parcelable holding an id, a timestamp, a RequestInfo, a Bundle and four more strings. It writes
 * them in a field-numbered layout that AdInfoParcelCreator reads back. Field numbers 1 to 8 here
 * must match the creator's switch cases; a number changed on only one side is read as unknown and
 * skipped.
 */
package velmeto;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import parcelwriting.ParcelWriter;
import safeparcel.BaseSafeParcel;

public final class AdInfoParcel extends BaseSafeParcel {
    public static final Parcelable.Creator<AdInfoParcel> CREATOR = new AdInfoParcelCreator();
    public final String adSource;
    public final String adUnit;
    public final Bundle extras;
    public final String extra;
    public final String id;
    public final String signal;
    public long timestamp;
    public RequestInfo request;

    public AdInfoParcel(String id, long timestamp, RequestInfo request, Bundle extras, String adUnit, String adSource, String extra, String signal) {
        this.id = id;
        this.timestamp = timestamp;
        this.request = request;
        this.extras = extras;
        this.adUnit = adUnit;
        this.adSource = adSource;
        this.extra = extra;
        this.signal = signal;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginHeader returns the start position that finishHeader needs to close the object.
        // Every field write must therefore sit between the two calls.
        int start = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.id);
        ParcelWriter.writeLong(parcel, 2, this.timestamp);
        ParcelWriter.writeParcelable(parcel, 3, this.request, flags);
        ParcelWriter.writeBundle(parcel, 4, this.extras);
        ParcelWriter.writeString(parcel, 5, this.adUnit);
        ParcelWriter.writeString(parcel, 6, this.adSource);
        ParcelWriter.writeString(parcel, 7, this.extra);
        ParcelWriter.writeString(parcel, 8, this.signal);
        ParcelWriter.finishHeader(parcel, start);
    }
}
