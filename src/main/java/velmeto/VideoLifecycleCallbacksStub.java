/*
 * Receiving side of the video-callbacks binder interface. dispatchTransaction casts itself to
 * VideoCallbackAdapter, so it works only when that is the concrete subclass. Codes 1, 3 and 4 call
 * onVideoStart, onVideoPlay and onVideoEnd. Codes 2 and 5 only require callbacks to be non-null,
 * and 5 also reads and discards an int. Any other code returns false.
 */
package velmeto;

import android.os.Parcel;

import shared.BinderStub;
import shared.ParcelCompat;

import java.util.Objects;

public abstract class VideoLifecycleCallbacksStub extends BinderStub implements IVideoLifecycleCallbacks {
    public VideoLifecycleCallbacksStub() {
        super("com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
    }

    @Override // shared.BinderStub
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        if (code == 1) {
            ((VideoCallbackAdapter) this).onVideoStart();
        } else if (code == 2) {
            Objects.requireNonNull(((VideoCallbackAdapter) this).callbacks);
        } else if (code == 3) {
            ((VideoCallbackAdapter) this).onVideoPlay();
        } else if (code == 4) {
            ((VideoCallbackAdapter) this).onVideoEnd();
        } else if (code != 5) {
            return false;
        } else {
            ClassLoader classLoader = ParcelCompat.CLASS_LOADER;
            data.readInt();
            ParcelCompat.checkNoData(data);
            Objects.requireNonNull(((VideoCallbackAdapter) this).callbacks);
        }
        // Every handled code, including 2 and 5, ends with the same empty reply.
        reply.writeNoException();
        return true;
    }
}
