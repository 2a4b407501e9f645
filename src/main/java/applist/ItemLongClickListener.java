/*
 * Long-press handler, set only in selection mode. It gives haptic feedback and opens the app's
 * info sheet under the tag "AIF".
 */
package applist;

import android.view.View;

import model.AppInfo;

import app.clicks.AppInfoSheet;

import z8.e_2;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final AppInfo appData;
    public final AppListAdapter adapter;

    public ItemLongClickListener(AppInfo appData, AppListAdapter adapter) {
        this.appData = appData;
        this.adapter = adapter;
    }

    @Override
    public final boolean onLongClick(View view) {
        AppInfo appData = this.appData;
        AppListAdapter adapter = this.adapter;
        e_2.i(appData, "$data");
        e_2.i(adapter, "this$0");
        view.performHapticFeedback(1, 2);
        AppInfoSheet.Companion.newInstance(appData, adapter.selectionMode).show(adapter.fragmentManager, "AIF");
        // Returning true consumes the press, so the row's click listener does not also fire.
        return true;
    }
}
