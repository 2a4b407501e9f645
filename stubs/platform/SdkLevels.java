package platform;

import android.os.Build;

/** Stand-in for the services library's platform version checks (outside code no registry serves). */
public final class SdkLevels {
    private SdkLevels() {
    }

    public static boolean isAtLeastO() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
