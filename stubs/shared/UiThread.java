package shared;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the ad SDK's UI thread handler (outside code no registry serves). */
public final class UiThread {
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private UiThread() {
    }
}
