package review;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import b6.hk0;

public final class ReviewResultReceiver extends ResultReceiver {
    public final hk0 listener;

    public ReviewResultReceiver(Handler handler, hk0 hk) {
        super(handler);
        this.listener = hk;
    }

    /**
     * The result code and bundle are ignored, so every result is passed to the listener as
     * h(null).
     */
    @Override // android.os.ResultReceiver
    public final void onReceiveResult(int i, Bundle bundle) {
        this.listener.h(null);
    }
}
