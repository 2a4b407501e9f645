package app.packages;

import android.content.Context;

import platform.SdkLevels;

/**
 * Determines whether this application runs as an instant app and caches the answer per application
 * context.
 */
public final class InstantAppDetector {

    public static Boolean cachedIsInstantApp;

    public static Context cachedContext;

    /**
     * Returns true if this application is an instant app and false otherwise. Asks the package
     * manager where the platform supports it and otherwise checks whether the instant apps runtime
     * class can be loaded. The result is cached for the application context.
     *
     * @param context - Any context of the application.
     * @return True if this application is an instant app.
     */
    public static synchronized boolean isInstantApp2(Context context) {
        Context applicationContext = context.getApplicationContext();
        // Recomputes when nothing is cached or a different application context is passed.
        // Otherwise it returns the cached answer without asking again.
        if (cachedContext == null || cachedIsInstantApp == null || cachedContext != applicationContext) {
            // Cleared first so that if the query below throws, the null value forces a retry on
            // the next call.
            cachedIsInstantApp = null;
            if (SdkLevels.isAtLeastO()) {
                cachedIsInstantApp = applicationContext.getPackageManager().isInstantApp();
            } else {
                try {
                    // Below O, the presence of this runtime class counts as being an instant app.
                    // A load failure means a regular install.
                    context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                    cachedIsInstantApp = true;
                } catch (ClassNotFoundException e) {
                    cachedIsInstantApp = false;
                }
            }
            cachedContext = applicationContext;
        }
        return cachedIsInstantApp;
    }
}
