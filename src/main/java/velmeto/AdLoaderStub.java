/*
 * Receiving side of the binder interface named in the constructor. dispatchTransaction turns each
 * transaction code into a call on the IAdLoader methods that subclasses implement. Codes 1 and 5
 * read an AdRequestParcel, and 5 also reads an int count; both then share the empty reply at the
 * end. Codes 2, 3 and 4 write their own reply and return. Any other code returns false, marking it
 * unhandled.
 */
package velmeto;

import android.os.Parcel;

import shared.BinderStub;
import shared.ParcelCompat;

public abstract class AdLoaderStub extends BinderStub implements IAdLoader {
    public AdLoaderStub() {
        super("com.google.android.gms.ads.internal.client.IAdLoader");
    }

    @Override // shared.BinderStub
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        if (code == 1) {
            AdRequestParcel request = (AdRequestParcel) ParcelCompat.readParcelable(data, AdRequestParcel.CREATOR);
            // Arguments are fully read and checked before loadAd runs.
            ParcelCompat.checkNoData(data);
            loadAd(request);
        } else if (code == 2) {
            String version = getVersion();
            reply.writeNoException();
            reply.writeString(version);
            return true;
        } else if (code == 3) {
            boolean isReady = isReady();
            reply.writeNoException();
            ClassLoader classLoader = ParcelCompat.CLASS_LOADER;
            // The boolean is sent as int 1 or 0.
            reply.writeInt(isReady ? 1 : 0);
            return true;
        } else if (code == 4) {
            String mediationName = getMediationName();
            reply.writeNoException();
            reply.writeString(mediationName);
            return true;
        } else if (code != 5) {
            return false;
        } else {
            AdRequestParcel request2 = (AdRequestParcel) ParcelCompat.readParcelable(data, AdRequestParcel.CREATOR);
            int readInt = data.readInt();
            ParcelCompat.checkNoData(data);
            loadAdWithCount(request2, readInt);
        }
        reply.writeNoException();
        return true;
    }
}
