/*
 * Runs one of two jobs chosen by kind. Kind 0 reads the search box on a MainActivity and refreshes
 * the installed and uninstall list fragments from the JSON lists saved in shared preferences:
 * filtered and name-sorted when a query is typed, or the full saved list when the box is empty.
 * Each list update diffs the adapter's current items against the new ones, replaces the items in
 * place and dispatches the diff. Any other kind treats the target as a WorkScheduler and runs a
 * ScheduleSection through its guard.
 */
package app.main;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DiffUtil;

import app.clicks.InstallFragment;
import app.clicks.UninstallFragment;
import model.AppInfo;
import collections.ListSort;
import com.privitor.uninstall.main.MainActivity;
import com.privitor.uninstall.main.NameComparator;
import helpers.AppDiffCallback;
import com.google.gson.Gson;
import text.TextSearch;
import upload.ScheduleSection;
import upload.WorkScheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class SearchFilterRunnable implements Runnable {
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        // The target's type must fit the kind: MainActivity for 0, WorkScheduler otherwise, or the
        // cast throws.
        switch (this.kind) {
            case 0: {
                MainActivity mainActivity = (MainActivity) this.target;
                // Typing "ca" (2 characters) leaves both lists as they are, "cam" (3) filters
                // them, and clearing the box to "" restores the full lists.
                int length = mainActivity.getBinding().search.getText().length();
                // Only search once at least three characters are typed, or reset when cleared
                if (length >= 3 || length == 0) {
                    String query = mainActivity.getBinding().search.getText().toString();
                    // Inside this branch the length is either 0 or at least 3, so an empty box
                    // goes to the else branch rather than filtering with an empty query.
                    if (query.length() > 0) {
                        // Every attached fragment is checked against both list types, and each
                        // matching fragment rereads and reparses the saved JSON.
                        for (Fragment fragment : mainActivity.getSupportFragmentManager().getFragments()) {
                            if (fragment instanceof InstallFragment) {
                                ArrayList<AppInfo> matches = new ArrayList<>();
                                // Both saved lists live in the same preferences file: installed
                                // apps under app_list and the uninstall list under app_drop_list.
                                SharedPreferences preferences = mainActivity.getSharedPreferences("PREFERENCE_APP_DROP_1",
                                        Context.MODE_PRIVATE);
                                ArrayList<AppInfo> defaultList = new ArrayList<>();
                                // The default is the JSON of an empty list, so a missing key
                                // parses to no apps and the list becomes empty rather than
                                // failing.
                                String json = preferences.getString("app_list", new Gson().toJson(defaultList));
                                Objects.requireNonNull(json);
                                for (AppInfo app : AppInfo.PARSER.fromJson(json)) {
                                    // An app is kept when either matcher accepts its name; it is
                                    // skipped only when both reject the query.
                                    if (!TextSearch.matches(app.name, query, true) && !TextSearch.includes(app.name, query)) {
                                        continue;
                                    }
                                    matches.add(app);
                                }
                                // Sorting is skipped for zero or one match, where order cannot
                                // change.
                                if (matches.size() > 1) {
                                    ListSort.sortWith(matches, new NameComparator<>());
                                }
                                InstallFragment installFragment = (InstallFragment) fragment;
                                // items is the very list the adapter holds, so the diff must be
                                // computed before the clear below, or it would compare against an
                                // empty list.
                                List<AppInfo> items = installFragment.getAppListAdapter().apps;
                                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new AppDiffCallback(items,
                                        matches));
                                // The adapter's list is refilled in place rather than swapped, so
                                // the adapter keeps its list object, and the precomputed diff then
                                // sends only the inserts, removals and moves instead of a full
                                // refresh.
                                installFragment.getAppListAdapter().apps.clear();
                                installFragment.getAppListAdapter().apps.addAll(matches);
                                diffResult.dispatchUpdatesTo(installFragment.getAppListAdapter());
                            }
                            // Same steps for the uninstall list, read from app_drop_list and
                            // sorted with NameComparator.
                            if (fragment instanceof UninstallFragment) {
                                ArrayList<AppInfo> matches = new ArrayList<>();
                                SharedPreferences preferences = mainActivity.getSharedPreferences("PREFERENCE_APP_DROP_1",
                                        Context.MODE_PRIVATE);
                                ArrayList<AppInfo> defaultList = new ArrayList<>();
                                String json = preferences.getString("app_drop_list",
                                        new Gson().toJson(defaultList));
                                Objects.requireNonNull(json);
                                for (AppInfo app : AppInfo.PARSER.fromJson(json)) {
                                    if (!TextSearch.matches(app.name, query, true) && !TextSearch.includes(app.name, query)) {
                                        continue;
                                    }
                                    matches.add(app);
                                }
                                if (matches.size() > 1) {
                                    ListSort.sortWith(matches, new NameComparator<>());
                                }
                                UninstallFragment uninstallFragment = (UninstallFragment) fragment;
                                List<AppInfo> items = uninstallFragment.getAppListAdapter().apps;
                                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new AppDiffCallback(items,
                                        matches));
                                uninstallFragment.getAppListAdapter().apps.clear();
                                uninstallFragment.getAppListAdapter().apps.addAll(matches);
                                diffResult.dispatchUpdatesTo(uninstallFragment.getAppListAdapter());
                            }
                        }
                    } else {
                        for (Fragment fragment : mainActivity.getSupportFragmentManager().getFragments()) {
                            if (fragment instanceof InstallFragment) {
                                SharedPreferences preferences = mainActivity.getSharedPreferences("PREFERENCE_APP_DROP_1",
                                        Context.MODE_PRIVATE);
                                ArrayList<AppInfo> defaultList = new ArrayList<>();
                                String json = preferences.getString("app_list", new Gson().toJson(defaultList));
                                Objects.requireNonNull(json);
                                // Restoring keeps the stored order; unlike filtered results, the
                                // full list is not sorted here.
                                List<AppInfo> apps = AppInfo.PARSER.fromJson(json);
                                InstallFragment installFragment = (InstallFragment) fragment;
                                List<AppInfo> items = installFragment.getAppListAdapter().apps;
                                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new AppDiffCallback(items,
                                        apps));
                                installFragment.getAppListAdapter().apps.clear();
                                installFragment.getAppListAdapter().apps.addAll(apps);
                                diffResult.dispatchUpdatesTo(installFragment.getAppListAdapter());
                            }
                            if (fragment instanceof UninstallFragment) {
                                SharedPreferences preferences = mainActivity.getSharedPreferences("PREFERENCE_APP_DROP_1",
                                        Context.MODE_PRIVATE);
                                ArrayList<AppInfo> defaultList = new ArrayList<>();
                                String json = preferences.getString("app_drop_list",
                                        new Gson().toJson(defaultList));
                                Objects.requireNonNull(json);
                                // Same restore for the uninstall list from app_drop_list, again
                                // without sorting.
                                List<AppInfo> apps = AppInfo.PARSER.fromJson(json);
                                UninstallFragment uninstallFragment = (UninstallFragment) fragment;
                                List<AppInfo> items = uninstallFragment.getAppListAdapter().apps;
                                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new AppDiffCallback(items,
                                        apps));
                                uninstallFragment.getAppListAdapter().apps.clear();
                                uninstallFragment.getAppListAdapter().apps.addAll(apps);
                                diffResult.dispatchUpdatesTo(uninstallFragment.getAppListAdapter());
                            }
                        }
                    }
                }
                return;
            }
            default: {
                // This branch never touches the search box; it only hands a ScheduleSection for
                // this scheduler to the scheduler's guard.
                WorkScheduler scheduler = (WorkScheduler) this.target;
                scheduler.guard.runSection(new ScheduleSection(scheduler));
                return;
            }
        }
    }

    /**
     * kind 0 needs a MainActivity target; any other value needs a WorkScheduler.
     */
    public SearchFilterRunnable(Object obj, int n) {
        this.kind = n;
        this.target = obj;
    }
}
