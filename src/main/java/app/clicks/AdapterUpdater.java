/*
 * Runnable that pushes a freshly loaded app list into an InstallFragment's RecyclerView. When
 * createAdapter is true it builds a new AppListAdapter over the list and attaches it to the
 * RecyclerView. Otherwise it replaces the contents of the existing adapter, clears
 * MainActivity.pendingApps and shows the activity's uninstall bar. The fragment must be attached
 * when run executes, because requireContext and requireActivity throw otherwise.
 */
package app.clicks;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import applist.AppListAdapter;

import com.privitor.uninstall.main.MainActivity;

import java.util.List;

import runtime.NullChecks;

public final class AdapterUpdater implements Runnable {
    public final boolean createAdapter;
    public final InstallFragment fragment;
    public final List apps;

    public AdapterUpdater(boolean createAdapter, InstallFragment installFragment, List list) {
        this.createAdapter = createAdapter;
        this.fragment = installFragment;
        this.apps = list;
    }

    @Override // java.lang.Runnable
    public final void run() {
        boolean createAdapter = this.createAdapter;
        InstallFragment installFragment = this.fragment;
        List list = this.apps;
        if (createAdapter) {
            Context context = installFragment.requireContext();
            FragmentManager fragmentManager = installFragment.getChildFragmentManager();
            NullChecks.checkExpressionNotNull(fragmentManager, "childFragmentManager");
            // The adapter must be stored in the fragment before the next line, because
            // getAppListAdapter throws while the field is still null.
            installFragment.appListAdapter = new AppListAdapter(context, fragmentManager, installFragment, list, true);
            ((RecyclerView) installFragment.getBinding().recyclerView).setAdapter(installFragment.getAppListAdapter());
            return;
        }
        // Clearing and refilling in place keeps the same adapter instance. notifyDataSetChanged
        // then redraws every row, since no per-item change is reported.
        installFragment.getAppListAdapter().apps.clear();
        installFragment.getAppListAdapter().apps.addAll(list);
        installFragment.getAppListAdapter().notifyDataSetChanged();
        MainActivity.Companion companion = MainActivity.Companion;
        // pendingApps is emptied only on this refresh path, never when the adapter is first
        // created.
        MainActivity.pendingApps.clear();
        ((MainActivity) installFragment.requireActivity()).showUninstallBar();
    }
}
