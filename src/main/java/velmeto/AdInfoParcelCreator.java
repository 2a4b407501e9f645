/*
 * Rebuilds an AdInfoParcel from the layout its writeToParcel produces. readHeader gives the end
 * position. Each loop step reads one field header, routes it by field number to the matching
 * reader, and skips any number it does not know. Fields can therefore arrive in any order, and
 * extra fields do not break reading.
 */
package velmeto;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;

public final class AdInfoParcelCreator implements Parcelable.Creator<AdInfoParcel> {
    @Override // android.os.Parcelable.Creator
    public final AdInfoParcel createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        String id = null;
        RequestInfo request = null;
        Bundle extras = null;
        String adUnit = null;
        String adSource = null;
        String extra = null;
        String signal = null;
        // Fields absent from the parcel keep these defaults, null for objects and 0 for the
        // timestamp, and are passed as such to the constructor.
        long timestamp = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The (char) cast keeps only the low 16 bits of the header as the field number; a
            // header of 0x00100005 selects case 5.
            switch ((char) header) {
                case 1:
                    id = ParcelReader.readString(parcel, header);
                    break;
                case 2:
                    timestamp = ParcelReader.readLong(parcel, header);
                    break;
                case 3:
                    request = ParcelReader.readParcelable(parcel, header, RequestInfo.CREATOR);
                    break;
                case 4:
                    extras = ParcelReader.readBundle(parcel, header);
                    break;
                case 5:
                    adUnit = ParcelReader.readString(parcel, header);
                    break;
                case 6:
                    adSource = ParcelReader.readString(parcel, header);
                    break;
                case 7:
                    extra = ParcelReader.readString(parcel, header);
                    break;
                case 8:
                    signal = ParcelReader.readString(parcel, header);
                    break;
                default:
                    // Unknown fields are skipped by their header, so the loop stays aligned on the
                    // next field.
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        // Called once the loop has reached end, with the same end value readHeader returned.
        ParcelReader.checkEnd(parcel, end);
        return new AdInfoParcel(id, timestamp, request, extras, adUnit, adSource, extra, signal);
    }

    @Override // android.os.Parcelable.Creator
    public final AdInfoParcel[] newArray(int size) {
        return new AdInfoParcel[size];
    }
}
