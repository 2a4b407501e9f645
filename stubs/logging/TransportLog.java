package logging;

import android.util.Log;

/** Stand-in for the transport library's logger (outside code no registry serves): logcat under "Transport/<tag>". */
public final class TransportLog {
    private static final String DEFAULT_TAG = "CctTransportBackend";

    private TransportLog() {
    }

    public static void debug(String format, Object arg) {
        debugTagged(DEFAULT_TAG, format, arg);
    }

    public static void debugTagged(String tag, String format, Object arg) {
        Log.d("Transport/" + tag, String.format(format, arg));
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e("Transport/" + tag, message, throwable);
    }
}
