/*
 * Handles a tap on a list row. In selection mode it adds the app to MainActivity.pendingApps or
 * removes it, flips the app's selected flag, redraws the row and tells the adapter's listener.
 * Otherwise it opens the app's info sheet.
 */
package applist;

import android.view.View;

import com.privitor.uninstall.main.MainActivity;

import model.AppInfo;

import app.clicks.AppInfoSheet;

import z8.e_2;

/**
 * Row tap handler. The position is fixed at bind time; the row's pendingApps entry is keyed by its
 * package, so it stays right when rows above it are removed.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final AppListAdapter adapter;
    public final AppInfo appData;
    public final int position;

    public ItemClickListener(AppListAdapter adapter, AppInfo appData, int position) {
        this.adapter = adapter;
        this.appData = appData;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        AppListAdapter adapter = this.adapter;
        AppInfo appData = this.appData;
        int position = this.position;
        e_2.i(adapter, "this$0");
        e_2.i(appData, "$data");
        if (adapter.selectionMode) {
            // The map is updated from the old flag before that flag is flipped, so a selected app
            // is removed and an unselected one is added.
            if (appData.selected) {
                MainActivity.Companion companion = MainActivity.Companion;
                MainActivity.pendingApps.remove(appData.packageName);
            } else {
                MainActivity.Companion companion2 = MainActivity.Companion;
                MainActivity.pendingApps.put(appData.packageName, appData);
            }
            appData.selected = !appData.selected;
            // Redrawing runs onBindViewHolder again, which shows or hides the selection overlay
            // from the new flag.
            adapter.notifyItemChanged(position);
            adapter.appClickListener.onAppClick(appData);
            return;
        }
        // This branch runs only when selectionMode is false, so the sheet always receives false.
        AppInfoSheet.Companion.newInstance(appData, adapter.selectionMode).show(adapter.fragmentManager, "AIF");
    }
}
