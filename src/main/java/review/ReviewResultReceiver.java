package review;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import completion.TaskCompletionSource;

public final class ReviewResultReceiver extends ResultReceiver {
    public final TaskCompletionSource listener;

    public ReviewResultReceiver(Handler handler, TaskCompletionSource hk) {
        super(handler);
        this.listener = hk;
    }

    /**
     * The result code and bundle are ignored, so every result is passed to the listener as
     * setResult(null).
     */
    @Override // android.os.ResultReceiver
    public final void onReceiveResult(int i, Bundle bundle) {
        this.listener.setResult(null);
    }
}
