/*
 * Shows a grid of apps saved as JSON under "app_drop_list" in the "PREFERENCE_APP_DROP_1"
 * preferences, ordered by the stored "sortBy" value. onCreateView inflates and binds the layout.
 * onViewCreated sets a GridLayoutManager with the stored span count, then parses and sorts the
 * list and attaches a new AppListAdapter. onResume reloads and re-sorts into that same adapter.
 * Both paths post a ReinstalledAppRemover on the RecyclerView. The binding, the layout manager and
 * the adapter fields are filled by those callbacks in that order, and their getters throw if read
 * earlier.
 */
package app.clicks;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import applist.AppClickListener;
import applist.AppListAdapter;

import collections.ListSort;
import app.databinding.FragmentUninstallBinding;
import com.google.gson.Gson;
import model.AppInfo;
import runtime.NullChecks;
import text.TextMatch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class UninstallFragment extends Fragment implements AppClickListener {
    public static final Companion Companion = new Companion();
    /**
     * Created in onViewCreated. onResume and ReinstalledAppRemover read it through
     * getAppListAdapter, so it must exist before either runs.
     */
    public AppListAdapter appListAdapter;
    /**
     * Set by onCreateView, which every other lifecycle method here depends on.
     */
    public FragmentUninstallBinding binding;
    /**
     * Built in onViewCreated from the stored column count.
     */
    public GridLayoutManager gridLayoutManager;

    public static final class Companion {
    }

    /**
     * Reloads the saved list and replaces the adapter contents, sorted as onViewCreated sorts it,
     * and queues the removal of still-installed entries again. The adapter must already exist.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // Mode 0 is Context.MODE_PRIVATE. The same file and key are read in onViewCreated, so a
        // change to either must be made in both places.
        SharedPreferences sharedPreferences = requireContext().getSharedPreferences("PREFERENCE_APP_DROP_1", 0);
        NullChecks.checkExpressionNotNull(sharedPreferences, "context.getSharedPrefere\u2026patActivity.MODE_PRIVATE)");
        ArrayList list = new ArrayList<>();
        AppInfo.Parser parser = AppInfo.PARSER;
        // When the key is missing, the parser receives the JSON of an empty ArrayList rather than
        // null.
        String json = sharedPreferences.getString("app_drop_list", new Gson().toJson(list));
        NullChecks.checkNotNull(json);
        List<AppInfo> apps = parser.fromJson(json);
        sortByStoredSort(apps);
        getAppListAdapter().apps.clear();
        getAppListAdapter().apps.addAll(apps);
        getAppListAdapter().notifyDataSetChanged();
        // Posted to the RecyclerView's queue, so the installed-package check runs on the UI thread
        // after this callback returns.
        getBinding().recyclerView.post(new ReinstalledAppRemover(getAppListAdapter().apps, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        NullChecks.checkParameterNotNull(view, "view");
        FragmentUninstallBinding fragmentUninstallBinding = getBinding();
        SharedPreferences sharedPreferences = requireContext().getSharedPreferences("PREFERENCE_APP_DROP_1", 0);
        NullChecks.checkExpressionNotNull(sharedPreferences, "context.getSharedPrefere\u2026patActivity.MODE_PRIVATE)");
        new ArrayList<>();
        // The grid has 2 columns when no span count has been saved.
        int spanCount = sharedPreferences.getInt("spanCount", 2);
        Context context = requireContext();
        this.gridLayoutManager = new GridLayoutManager(context, spanCount);
        ((RecyclerView) fragmentUninstallBinding.recyclerView).setLayoutManager(getGridLayoutManager());
        SharedPreferences sharedPreferences2 = requireContext().getSharedPreferences("PREFERENCE_APP_DROP_1", 0);
        NullChecks.checkExpressionNotNull(sharedPreferences2, "context.getSharedPrefere\u2026patActivity.MODE_PRIVATE)");
        ArrayList list = new ArrayList<>();
        AppInfo.Parser parser = AppInfo.PARSER;
        String json = sharedPreferences2.getString("app_drop_list", new Gson().toJson(list));
        NullChecks.checkNotNull(json);
        List apps = parser.fromJson(json);
        // Sorting before the adapter is built means the first draw is already in the stored order.
        sortByStoredSort(apps);
        Context context2 = requireContext();
        FragmentManager fragmentManager = getChildFragmentManager();
        NullChecks.checkExpressionNotNull(fragmentManager, "childFragmentManager");
        // The fragment passes itself as the click listener, and its onAppClick does nothing.
        this.appListAdapter = new AppListAdapter(context2, fragmentManager, this, apps, false);
        ((RecyclerView) getBinding().recyclerView).setAdapter(getAppListAdapter());
        // drops entries whose package is installed again
        getBinding().recyclerView.post(new ReinstalledAppRemover(apps, this));
    }

    /**
     * Sorts the list in place by the stored sort, so onViewCreated and onResume show the same
     * order.
     */
    private void sortByStoredSort(List apps) {
        SharedPreferences sharedPreferences3 = requireContext().getSharedPreferences("PREFERENCE_APP_DROP_1", 0);
        NullChecks.checkExpressionNotNull(sharedPreferences3, "context.getSharedPrefere\u2026patActivity.MODE_PRIVATE)");
        new ArrayList<>();
        // Sort order comes from "sortBy", "Name" when unset. Name and size sort ascending and are
        // reversed for "Z to A" or "largest"; "last" puts the larger lastUpdated first; any other
        // value keeps stored order.
        String sortBy = sharedPreferences3.getString("sortBy", "Name");
        NullChecks.checkNotNull(sortBy);
        // Each test is a TextMatch.contains check on sortBy, so one value can match several words.
        // "name" is checked first, then "size", and "last" only when neither matched. A value
        // containing "size" and "largest" is sorted ascending and then reversed, giving largest
        // first.
        if (TextMatch.contains(sortBy, "name")) {
            // A list of 0 or 1 element skips sorting; the reverse below still runs but changes
            // nothing.
            if (apps.size() > 1) {
                ListSort.sortWith(apps, new NameComparator<>());
            }
            if (TextMatch.contains(sortBy, "Z to A")) {
                Collections.reverse(apps);
            }
        } else if (!TextMatch.contains(sortBy, "size")) {
            // Unlike the name and size branches, this branch has no reversed variant.
            if (TextMatch.contains(sortBy, "last") && apps.size() > 1) {
                ListSort.sortWith(apps, new LastUpdatedComparator<>());
            }
        } else {
            if (apps.size() > 1) {
                ListSort.sortWith(apps, new SizeComparator<>());
            }
            if (TextMatch.contains(sortBy, "largest")) {
                Collections.reverse(apps);
            }
        }
    }

    @Override // applist.AppClickListener
    public final void onAppClick(AppInfo appInfo) {
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        NullChecks.checkParameterNotNull(layoutInflater, "inflater");
        // The layoutInflater argument is only null-checked; inflation uses getLayoutInflater()
        // with no parent, so the layout root becomes the returned view.
        View inflate = getLayoutInflater().inflate(com.privitor.uninstall.R.layout.fragment_uninstall, (ViewGroup) null, false);
        // viewId tracks which lookup is in progress, so the exception below names the first
        // required child that was not found.
        int viewId = com.privitor.uninstall.R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) androidx.activity.m.d(inflate, com.privitor.uninstall.R.id.recyclerView);
        if (recyclerView != null) {
            viewId = com.privitor.uninstall.R.id.relativeLayout;
            RelativeLayout relativeLayout = (RelativeLayout) androidx.activity.m.d(inflate, com.privitor.uninstall.R.id.relativeLayout);
            if (relativeLayout != null) {
                // The binding is built only when both required children were found.
                this.binding = new FragmentUninstallBinding((ConstraintLayout) inflate, recyclerView, relativeLayout);
                ConstraintLayout constraintLayout = (ConstraintLayout) getBinding().root;
                NullChecks.checkExpressionNotNull(constraintLayout, "binding.root");
                return constraintLayout;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }

    /**
     * Throws until onViewCreated has created the adapter.
     */
    public final AppListAdapter getAppListAdapter() {
        AppListAdapter appListAdapter2 = this.appListAdapter;
        if (appListAdapter2 != null) {
            return appListAdapter2;
        }
        NullChecks.throwUninitialized("appListAdapter");
        // throw null ends the method whatever throwUninitialized does, so a null field never
        // reaches the caller.
        throw null;
    }

    public final FragmentUninstallBinding getBinding() {
        FragmentUninstallBinding fragmentUninstallBinding = this.binding;
        if (fragmentUninstallBinding != null) {
            return fragmentUninstallBinding;
        }
        NullChecks.throwUninitialized("binding");
        // As in getAppListAdapter, a null binding never escapes this getter.
        throw null;
    }

    public final GridLayoutManager getGridLayoutManager() {
        GridLayoutManager gridLayoutManager2 = this.gridLayoutManager;
        if (gridLayoutManager2 != null) {
            return gridLayoutManager2;
        }
        NullChecks.throwUninitialized("gridLayoutManager");
        throw null;
    }
}
