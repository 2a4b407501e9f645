/*
 * Helpers for the Robolectric device. install registers a package with the shadow package manager
 * and backs it with a temp file of the requested length as its APK, so code that reads the APK's
 * size sees that number. installedList runs the main looper and sleeps in turns until the
 * Installed tab has its adapter, then returns that tab's list.
 */
package com.privitor.uninstall;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.clicks.InstallFragment;
import com.privitor.uninstall.main.MainActivity;

import java.io.File;
import java.io.RandomAccessFile;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

/** The test device: installs packages with an APK file of the given size, waits for the lists. */
public final class Device {
    private Device() {
    }

    public static PackageInfo install(String name, String packageName, long size, boolean system) throws Exception {
        // The temp file is deleted when the JVM exits.
        File apk = File.createTempFile(packageName, ".apk");
        apk.deleteOnExit();
        try (RandomAccessFile file = new RandomAccessFile(apk, "rw")) {
            // setLength makes the file exactly size bytes long.
            file.setLength(size);
        }
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = "1.0";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = name;
        info.applicationInfo.sourceDir = apk.getPath();
        info.applicationInfo.publicSourceDir = apk.getPath();
        // FLAG_SYSTEM is set only when system is true.
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        return info;
    }

    /** Runs the main looper until the background load has handed the installed list over. */
    public static RecyclerView installedList(MainActivity activity) throws InterruptedException {
        // Up to 200 rounds, with a 25 ms sleep in each. The sleep gives the background load time
        // to run, since idle only drains the main looper. That waits at least 5 seconds before the
        // error.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof InstallFragment && ((InstallFragment) fragment).appListAdapter != null) {
                    RecyclerView list = (RecyclerView) ((InstallFragment) fragment).getBinding().recyclerView;
                    // A second idle lets the list bind its rows after the handover.
                    shadowOf(Looper.getMainLooper()).idle();
                    return list;
                }
            }
            Thread.sleep(25);
        }
        throw new AssertionError("installed list never loaded");
    }
}
