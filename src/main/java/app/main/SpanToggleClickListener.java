/*
 * Toggles the app grids between one and two columns. It reads the saved spanCount once before the
 * loop, sets each InstallFragment and UninstallFragment grid from that old value, redraws its
 * adapter and saves the grid's new count. Because every grid is set from the same old value, all
 * grids end with the same count even though the save happens inside the loop.
 */
package app.main;

import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.privitor.uninstall.main.MainActivity;

import app.clicks.InstallFragment;
import app.clicks.UninstallFragment;

import java.util.ArrayList;

public final class SpanToggleClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public SpanToggleClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        SharedPreferences sharedPref = activity.getSharedPreferences("PREFERENCE_APP_DROP_1", 0);
        new ArrayList();
        // Defaults to 2 when nothing is saved. A value of 2 flips to 1, and any other value flips
        // to 2. For example, a saved 1 or 3 becomes 2.
        int spanCount = sharedPref.getInt("spanCount", 2);
        Iterable fragments = activity.getSupportFragmentManager().getFragments();
        for (Fragment fragment : (Iterable<Fragment>) fragments) {
            if (fragment instanceof InstallFragment) {
                InstallFragment installFragment = (InstallFragment) fragment;
                GridLayoutManager gridLayoutManager = installFragment.getGridLayoutManager();
                if (spanCount == 2) {
                    gridLayoutManager.setSpanCount(1);
                } else {
                    gridLayoutManager.setSpanCount(2);
                }
                // Rebinds every item so the cells redraw for the new column count.
                installFragment.getAppListAdapter().notifyDataSetChanged();
                SharedPreferences sharedPref2 = activity.getSharedPreferences("PREFERENCE_APP_DROP_1", 0);
                new ArrayList();
                // The value saved is read back from the layout manager rather than computed, so
                // the preferences hold the count the grid actually uses.
                int newSpanCount = installFragment.getGridLayoutManager().getSpanCount();
                sharedPref2.edit().putInt("spanCount", newSpanCount).apply();
            }
            if (fragment instanceof UninstallFragment) {
                UninstallFragment uninstallFragment = (UninstallFragment) fragment;
                GridLayoutManager gridLayoutManager2 = uninstallFragment.getGridLayoutManager();
                if (spanCount == 2) {
                    gridLayoutManager2.setSpanCount(1);
                } else {
                    gridLayoutManager2.setSpanCount(2);
                }
                uninstallFragment.getAppListAdapter().notifyDataSetChanged();
                SharedPreferences sharedPref3 = activity.getSharedPreferences("PREFERENCE_APP_DROP_1", 0);
                new ArrayList();
                int newSpanCount2 = uninstallFragment.getGridLayoutManager().getSpanCount();
                sharedPref3.edit().putInt("spanCount", newSpanCount2).apply();
            }
        }
    }
}
