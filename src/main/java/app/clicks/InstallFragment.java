/*
 * Shows the device's non-system apps in a grid and refreshes that list in the background.
 * onViewCreated reads the column count and a cached JSON app list from the "PREFERENCE_APP_DROP_1"
 * preferences. If the cache holds apps, it shows them at once and starts a refresh; otherwise it
 * starts a first load. loadAppList runs AppListLoader off the main thread, which scans the package
 * manager, keeps user apps, sorts them by the saved "sortBy" choice and caches the result. It then
 * posts an AdapterUpdater to the UI thread, and onAppClick updates MainActivity's uninstall bar
 * from the shared pendingApps collection.
 */
package app.clicks;

import app.main.UninstallBarAnimationListener;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privitor.uninstall.R;
import com.privitor.uninstall.main.MainActivity;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.IntIterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import applist.AppClickListener;
import applist.AppListAdapter;
import model.AppInfo;
import app.databinding.InstallFragmentBinding;

public final class InstallFragment extends Fragment implements AppClickListener {
    public static final Companion companion = new Companion();
    public InstallFragmentBinding binding;
    public GridLayoutManager gridLayoutManager;
    public AppListAdapter appListAdapter;

    /**
     * Passed as extra context to every launch in loadAppList, so an exception thrown while
     * scanning is logged instead of crashing the process.
     */
    public final CoroutineErrorHandler exceptionHandler = new CoroutineErrorHandler();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        z8.e_2.i(inflater, "inflater");
        View rootView = getLayoutInflater().inflate(R.layout.fragment_install, null, false);
        // i tracks the view being looked up so the exception can name the missing ID.
        int i = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) androidx.activity.m.d(rootView, R.id.recyclerView);
        if (recyclerView != null) {
            i = R.id.relativeLayout;
            RelativeLayout relativeLayout = (RelativeLayout) androidx.activity.m.d(rootView, R.id.relativeLayout);
            if (relativeLayout != null) {
                binding = new InstallFragmentBinding((ConstraintLayout) rootView, recyclerView, relativeLayout);
                ConstraintLayout root2 = (ConstraintLayout) getBinding().root;
                z8.e_2.h(root2, "binding.root");
                return root2;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        z8.e_2.i(view, "view");
        InstallFragmentBinding binding = getBinding();
        SharedPreferences preferences = requireContext().getSharedPreferences("PREFERENCE_APP_DROP_1", Context.MODE_PRIVATE);
        z8.e_2.h(preferences, "context.getSharedPrefere\u2026patActivity.MODE_PRIVATE)");
        ArrayList<AppInfo> savedList = new ArrayList<>();
        // Falls back to 2 columns when no span count has been saved.
        int spanCount = preferences.getInt("spanCount", 2);
        Context context = requireContext();
        gridLayoutManager = new GridLayoutManager(context, spanCount);
        ((RecyclerView) binding.recyclerView).setLayoutManager(getGridLayoutManager());
        SharedPreferences preferences2 = requireContext().getSharedPreferences("PREFERENCE_APP_DROP_1", Context.MODE_PRIVATE);
        z8.e_2.h(preferences2, "context.getSharedPrefere\u2026patActivity.MODE_PRIVATE)");
        ArrayList<AppInfo> savedList2 = new ArrayList<>();
        AppInfo.Parser parser = AppInfo.PARSER;
        // The default is Gson's JSON for an empty list, so with nothing saved the parser gets an
        // empty array, items is empty and a first load runs.
        String savedListJson = preferences2.getString("app_list", new Gson().toJson(savedList2));
        z8.e_2.f(savedListJson);
        List<AppInfo> items = parser.fromJson(savedListJson);
        if (items.isEmpty()) {
            loadAppList(true);
        } else {
            // show the cached list right away, then refresh it in the background
            Context context2 = requireContext();
            FragmentManager childFragmentManager = getChildFragmentManager();
            z8.e_2.h(childFragmentManager, "childFragmentManager");
            appListAdapter = new AppListAdapter(context2, childFragmentManager, this, items, true);
            ((RecyclerView) getBinding().recyclerView).setAdapter(getAppListAdapter());
            // Passing false tells the loader this is a refresh of a list already on screen rather
            // than the first load.
            loadAppList(false);
        }
    }

    @Override
    public final void onAppClick(AppInfo appInfo) {
        // The clicked app is not read here; the branch depends only on whether the shared
        // MainActivity.pendingApps collection is empty.
        if (!MainActivity.pendingApps.isEmpty()) {
            MainActivity activity = (MainActivity) requireActivity();
            // When the uninstall bar is already visible, only its label is rebuilt with the
            // current pendingApps size.
            if (activity.getBinding().cardOptions.getVisibility() == View.VISIBLE) {
                activity.getBinding().uninstallCount
                        .setText(androidx.activity.e_2.b("Uninstall (").append(MainActivity.pendingApps.size()).append(')')
                        .toString());
            } else {
                // slide the uninstall bar in from below
                activity.getBinding().viewPager.setUserInputEnabled(false);
                // Moves the bar down by its own height before the animation is built with a
                // translationY target of 0.
                activity.getBinding().cardOptions.setTranslationY(activity.getBinding().cardOptions.getHeight());
                c4.b_2 animatorBuilder = c4.g_2.a(activity.getBinding().cardOptions);
                animatorBuilder.c("translationY", 0.0F);
                c4.g_2 animator = animatorBuilder.a();
                animator.b = 150L;
                animator.e = new UninstallBarAnimationListener(activity);
                animator.b();
            }
        } else {
            ((MainActivity) requireActivity()).showUninstallBar();
        }
    }

    /**
     * Each call starts a new coroutine in a fresh scope on Dispatchers.IO, so the package scan
     * never runs on the main thread; firstLoad is carried through to the AdapterUpdater.
     */
    public final void loadAppList(boolean firstLoad) {
        // launches AppListLoader on a background dispatcher with exceptionHandler attached
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        CoroutineContext handlerContext = this.exceptionHandler;
        AppListLoader loader = new AppListLoader(firstLoad, null);
        CoroutineStart start = CoroutineStart.DEFAULT;
        Objects.requireNonNull(handlerContext);
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(ioDispatcher), handlerContext, start, loader);
    }

    /**
     * Coroutine body for loadAppList; firstLoad is copied into every new instance that create and
     * invoke make.
     */
    final class AppListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
        private final boolean firstLoad;

        @Override
        public final Continuation create(Object value, Continuation continuation) {
            return new AppListLoader(firstLoad, continuation);
        }

        @Override
        public final Object invoke(Object scope, Object continuation) {
            // Builds a fresh instance per call and runs its body straight away; invokeSuspend has
            // no suspension points, so it always runs to completion.
            AppListLoader entry = new AppListLoader(firstLoad, (Continuation) continuation);
            Unit unit = Unit.INSTANCE;
            entry.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object any) {
            // Rethrows if the coroutine was resumed with a failure result.
            ResultKt.throwOnFailure(any);
            ArrayList<AppInfo> allApps = new ArrayList<>();
            // The flags widen the query to uninstalled packages whose data was kept and to
            // components disabled until used.
            List<ApplicationInfo> installedApps = InstallFragment.this.requireContext().getPackageManager()
                    .getInstalledApplications(PackageManager.MATCH_UNINSTALLED_PACKAGES | PackageManager.MATCH_DISABLED_UNTIL_USED_COMPONENTS);
            z8.e_2.h(installedApps, "requireContext().package\u2026_COMPONENTS\n            )");
            PackageInfo sysPackage;
            try {
                // The "android" package's signature serves as the platform reference; if it cannot
                // be read, sysPackage stays null and only the flag test below can mark an app as
                // system.
                sysPackage = InstallFragment.this.requireContext().getPackageManager().getPackageInfo("android", PackageManager.GET_SIGNATURES);
            }
            catch(PackageManager.NameNotFoundException u) {
                Log.i("APN", "faield to find android package name while loading apps list");
                sysPackage = null;
            }

            for(ApplicationInfo appInfo: installedApps) {
                // Entries without a sourceDir are skipped because the file size and date below
                // come from that path.
                if(appInfo.sourceDir == null) {
                    continue;
                }
                File file = new File(appInfo.sourceDir);
                String appName = appInfo.loadLabel(InstallFragment.this.requireContext().getPackageManager()).toString();
                PackageInfo pInfo;
                try {
                    // A failed lookup leaves pInfo null, which makes the signature test false and
                    // the version suffix empty.
                    pInfo = InstallFragment.this.requireContext().getPackageManager().getPackageInfo(appInfo.packageName, PackageManager.GET_SIGNATURES);
                }
                catch(PackageManager.NameNotFoundException nameNotFoundException) {
                    Log.i("APN", "faield to find package name {} while loading apps list");
                    pInfo = null;
                }

                boolean isSystemApp;
                // An app carrying FLAG_SYSTEM or FLAG_UPDATED_SYSTEM_APP is marked system without
                // any signature check.
                if((appInfo.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) == 0) {
                    // apps signed with the platform key also count as system apps
                    Signature[] signatures;
                    isSystemApp = pInfo != null && sysPackage != null
                            && (signatures = pInfo.signatures) != null
                            && z8.e_2.e(sysPackage.signatures[0], signatures[0]);
                }
                else {
                    isSystemApp = true;
                }
                // Version key is the flags, an underscore and the versionName; for example, flags
                // 8 with "1.2" give "8_1.2", and a missing pInfo gives "8_".
                String version = new StringBuilder().append(appInfo.flags).append('_')
                        .append(pInfo != null ? pInfo.versionName : "").toString();
                // Size and date come from the base APK file alone; the split APK paths are stored
                // in AppInfo but not counted here.
                String sizeText = Formatter.formatFileSize(InstallFragment.this.requireContext(), file.length());
                z8.e_2.h(sizeText, "formatFileSize(requireCo\u2026xt(), sourceDir.length())");
                AppInfo app = new AppInfo(appName, appInfo.sourceDir, appInfo.splitPublicSourceDirs, appInfo.packageName,
                        version, sizeText, file.length(), file.lastModified(), isSystemApp, false);
                // Entries are added only if z8.e_2.e returns false for their package name against
                // this app's own package name.
                if(!z8.e_2.e(app.packageName, InstallFragment.this.requireContext().getPackageName())) {
                    allApps.add(app);
                }
            }

            // drop system apps, compacting the list in place
            IntIterator indices = new IntRange(0, allApps.size() - 1).iterator();
            // i is the next write position; for [userA, systemB, userC], A stays at 0, B is
            // skipped and C moves to 1, leaving i = 2 with order kept. An empty list gives an
            // empty range and i = 0.
            int i = 0;
            while(indices.hasNext()) {
                int index = indices.nextInt();
                AppInfo app = allApps.get(index);
                z8.e_2.i(app, "it");
                if(app.isSystem) {
                    continue;
                }
                if(i != index) {
                    allApps.set(i, app);
                }
                i++;
            }

            // Removes the leftover tail from the last index down to i, so each remove takes the
            // final element and nothing shifts; in the example, index 2 is removed, leaving
            // [userA, userC].
            if(i < allApps.size()) {
                int size = allApps.size() - 1;
                if(i <= size) {
                    while(true) {
                        allApps.remove(size);
                        if(size == i) {
                            break;
                        }

                        --size;
                    }
                }
            }

            SharedPreferences preferences3 = InstallFragment.this.requireContext().getSharedPreferences("PREFERENCE_APP_DROP_1", Context.MODE_PRIVATE);
            z8.e_2.h(preferences3, "context.getSharedPrefere\u2026patActivity.MODE_PRIVATE)");
            ArrayList<AppInfo> savedList2 = new ArrayList<>();
            // Defaults to "Name" when nothing was saved. The "Z to A" reversal is checked only
            // inside the "name" branch and "largest" only inside the "size" branch. The "last"
            // choice uses DateComparator, and any other value keeps the scan order.
            String sortBy2 = preferences3.getString("sortBy", "Name");
            z8.e_2.f(sortBy2);
            if(f9.d_2.i(sortBy2, "name")) {
                if(allApps.size() > 1) {
                    r8.c_2.f(allApps, new NameComparator<>());
                }
                if(f9.d_2.i(sortBy2, "Z to A")) {
                    Collections.reverse(allApps);
                }
            }
            else if(!f9.d_2.i(sortBy2, "size")) {
                if(f9.d_2.i(sortBy2, "last") && allApps.size() > 1) {
                    r8.c_2.f(allApps, new DateComparator<>());
                }
            }
            else {
                if(allApps.size() > 1) {
                    r8.c_2.f(allApps, new SizeComparator<>());
                }
                if(f9.d_2.i(sortBy2, "largest")) {
                    Collections.reverse(allApps);
                }
            }

            SharedPreferences preferences4 = InstallFragment.this.requireContext().getSharedPreferences("PREFERENCE_APP_DROP_1", Context.MODE_PRIVATE);
            z8.e_2.h(preferences4, "context.getSharedPrefere\u2026patActivity.MODE_PRIVATE)");
            ArrayList<AppInfo> savedList3 = new ArrayList<>();
            // Cached here so the next onViewCreated can show the list before a new scan finishes.
            preferences4.edit().putString("app_list", new Gson().toJson(allApps)).apply();
            int size = allApps.size();
            // Logs the final count after filtering.
            Log.i("APN", z8.e_2.k("Size: ", new Integer(size)));
            Activity activity = InstallFragment.this.requireActivity();
            // The adapter update is posted to the UI thread because views may only be touched
            // there; requireActivity throws if the fragment has been detached by the time the scan
            // ends.
            activity.runOnUiThread(new AdapterUpdater(firstLoad, InstallFragment.this, allApps));

            return Unit.INSTANCE;
        }

        public AppListLoader(boolean type, Continuation completion) {
            super(2, completion);
            firstLoad = type;
        }
    }

    /**
     * Throws instead of returning null while the field is unset. onViewCreated assigns it only
     * when a cached list exists.
     */
    public final AppListAdapter getAppListAdapter() {
        AppListAdapter appListAdapter = this.appListAdapter;
        if(appListAdapter == null) {
            z8.e_2.l("appListAdapter");
            throw null;
        }

        return appListAdapter;
    }

    /**
     * If the field is unset, z8.e_2.l is called, and should it return, the throw null raises a
     * NullPointerException, so callers never receive null.
     */
    public final InstallFragmentBinding getBinding() {
        InstallFragmentBinding binding = this.binding;
        if(binding == null) {
            z8.e_2.l("binding");
            throw null;
        }

        return binding;
    }

    /**
     * Same guard as getBinding; the field is set only in onViewCreated.
     */
    public final GridLayoutManager getGridLayoutManager() {
        GridLayoutManager gridLayoutManager = this.gridLayoutManager;
        if(gridLayoutManager == null) {
            z8.e_2.l("gridLayoutManager");
            throw null;
        }

        return gridLayoutManager;
    }

    public static final class Companion {
    }
}
