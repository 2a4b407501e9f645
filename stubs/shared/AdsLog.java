package shared;

import android.util.Log;

/** Stand-in for the ad SDK's logger (outside code no registry serves): writes to logcat under "Ads". */
public final class AdsLog {
    private AdsLog() {
    }

    public static void warn(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }

    public static void error(String message) {
        Log.e("Ads", message);
    }
}
