/*
 * Wraps the PackageManager of a stored context for lookups by package name. The three lookup
 * methods pass NameNotFoundException straight through to the caller. The class also tells whether
 * the app on the other side of the current binder call is an instant app. For this app's own
 * process it relies on InstantAppDetector, which caches its answer per application context.
 */
package app.packages;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Process;

import platform.SdkLevels;

public final class PackageQueryHelper {

    public final Context context;

    public PackageQueryHelper(Context context) {
        this.context = context;
    }

    public final ApplicationInfo getApplicationInfo2(String packageName, int flags) throws PackageManager.NameNotFoundException {
        PackageManager packageManager = this.context.getPackageManager();
        return packageManager.getApplicationInfo(packageName, flags);
    }

    public final CharSequence getApplicationLabel2(String packageName) throws PackageManager.NameNotFoundException {
        PackageManager packageManager = this.context.getPackageManager();
        PackageManager pm = this.context.getPackageManager();
        // The ApplicationInfo is resolved with no flags, and its label is read from that. A
        // missing package throws before any label is read.
        return packageManager.getApplicationLabel(pm.getApplicationInfo(packageName, 0));
    }

    public final PackageInfo getPackageInfo2(String packageName, int flags) throws PackageManager.NameNotFoundException {
        PackageManager packageManager = this.context.getPackageManager();
        return packageManager.getPackageInfo(packageName, flags);
    }

    public final boolean isCallerInstantApp() {
        // Outside a binder transaction, getCallingUid returns this process's own uid, so local
        // calls also take this branch.
        if (Binder.getCallingUid() == Process.myUid()) {
            return InstantAppDetector.isInstantApp2(this.context);
        } else {
            if (SdkLevels.isAtLeastO()) {
                // Maps the caller's uid to a package name. A null name, or a platform below O,
                // leaves the answer false.
                String callingPackage = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
                if (callingPackage != null) {
                    return this.context.getPackageManager().isInstantApp(callingPackage);
                }
            }

            return false;
        }
    }
}
