/*
 * Runnable, posted by UninstallFragment, that walks a list of saved apps and drops each entry
 * whose package the PackageManager can still find. Each removal is reported to the fragment's
 * adapter by position, so rows disappear one at a time.
 */
package app.clicks;

import android.content.pm.PackageManager;

import model.AppInfo;
import runtime.NullChecks;

import java.util.List;

public final class ReinstalledAppRemover implements Runnable {
    public final List apps;
    public final UninstallFragment fragment;

    public ReinstalledAppRemover(List list, UninstallFragment uninstallFragment) {
        this.apps = list;
        this.fragment = uninstallFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        List list = this.apps;
        UninstallFragment uninstallFragment = this.fragment;
        UninstallFragment.Companion companion = UninstallFragment.Companion;
        NullChecks.checkParameterNotNull(list, "$appList");
        NullChecks.checkParameterNotNull(uninstallFragment, "this$0");
        // Walks from the last index down to 0, so a removal never shifts an index still to be
        // visited; with 3 items it visits 2, 1, 0. An empty list gives -1 and returns at once.
        int size = list.size() - 1;
        if (size < 0) {
            return;
        }
        while (true) {
            int next = size - 1;
            String packageName = ((AppInfo) list.get(size)).packageName;
            PackageManager packageManager = uninstallFragment.requireContext().getPackageManager();
            NullChecks.checkExpressionNotNull(packageManager, "requireContext().packageManager");
            boolean installed = false;
            try {
                // Returns only if the package is installed. NameNotFoundException leaves installed
                // false, so the entry stays.
                packageManager.getPackageInfo(packageName, 1);
                installed = true;
            } catch (PackageManager.NameNotFoundException unused) {
            }
            if (installed) {
                list.remove(size);
                // The index is reported as an adapter position, so this list must be the one the
                // adapter displays, in the same order.
                uninstallFragment.getAppListAdapter().notifyItemRemoved(size);
            }
            // next was taken before any removal, so the loop ends right after index 0 is handled.
            if (next < 0) {
                return;
            }
            size = next;
        }
    }
}
