/*
 * Runs the main screen: a ViewPager2 holding an InstallFragment tab and an UninstallFragment tab,
 * plus a sort panel, debounced search, a settings side panel and interstitial ads. applySort
 * reorders each tab's adapter list in place, redraws it and writes it as JSON to the
 * PREFERENCE_APP_DROP_1 preferences, which most methods here share. Batch removal is a queue:
 * callers fill pendingUninstalls and call uninstallNext, which opens the system uninstall dialog
 * for the head. onActivityResult with request code 1 then pops that head, records or deselects it,
 * and calls uninstallNext again until the queue is empty.
 */
package com.privitor.uninstall.main;

import app.clicks.InstallFragment;
import app.clicks.MainPagerAdapter;
import app.clicks.ExtractApkClickListener;
import app.clicks.StoreLinkClickListener;
import app.clicks.UninstallClickListener;
import app.clicks.ShareClickListener;
import app.clicks.UninstallFragment;
import app.clicks.AppLaunchClickListener;
import app.data.AdsLoadCallback;
import app.data.AdsProvider;
import app.data.AppListStore;
import app.databinding.ActivityMainBinding;
import app.databinding.CategoryLayoutBinding;
import app.databinding.SettingsBinding;
import app.events.UninstalledCardClickListener;
import app.main.AboutClickListener;
import app.main.ActionHideCallback;
import app.main.CollapseRunnable;
import app.main.DateSortClickListener;
import app.main.DialogOrTabClickListener;
import app.main.HomeActivity;
import app.main.InitialSlideRunnable;
import app.main.MenuClickListener;
import app.main.NameDescSortClickListener;
import app.main.NameSortClickListener;
import app.main.PlayStoreClickListener;
import app.main.PrivacyPolicyClickListener;
import app.main.ScrollFadeAction;
import app.main.ScrollToTopClickListener;
import app.main.SearchEditorActionListener;
import app.main.SearchFilterRunnable;
import app.main.SidePanelAnimationListener;
import app.main.SidePanelCloseClickListener;
import app.main.SizeLargestSortClickListener;
import app.main.SizeSmallestSortClickListener;
import app.main.SortByClickListener;
import app.main.SortOptionsAnimationListener;
import app.main.SortOptionsCloseRunnable;
import app.main.SpanToggleClickListener;
import app.main.SwitchChangeListener;
import app.main.TabHighlightRunnable;
import app.main.ThemeDialogClickListener;
import app.main.TransportUploadTask;
import model.AppInfo;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.m;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.transition.AutoTransition;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import androidx.viewpager2.widget.ViewPager2;

import com.privitor.uninstall.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

public final class MainActivity extends HomeActivity {
    public static final Companion Companion = new Companion();

    /**
     * Static, so every MainActivity instance shares this one map; onCreate clears it, so no
     * entries carry over into a newly created activity.
     */
    public static LinkedHashMap pendingApps = new LinkedHashMap<>();

    /**
     * Package name read when a request-code-2 result arrives with RESULT_OK (-1): the
     * installed-list row with this package is moved to the stored list. Being static, it is shared
     * across instances, and onCreate does not reset it.
     */
    public static String pendingPackage = "";

    /**
     * Icon of the tab that is currently highlighted. switchTab greys it before moving on, and
     * throws if it is still null; onCreate points it at the installed tab's icon.
     */
    public ImageView imageView;

    /**
     * Label of the highlighted tab; switchTab compares its text with "Installed" to choose which
     * drawable to restore on the icon it leaves.
     */
    public TextView textView;

    /**
     * Built in onCreate from the support fragment manager and lifecycle, then set as the
     * ViewPager2 adapter; onCreate throws if it is still null at that point.
     */
    public MainPagerAdapter fragmentAdapter;

    /**
     * Assigned in onCreate before the ad request. showInterstitialAd throws if it is called before
     * then, because the field is still null.
     */
    public AdsProvider adsProvider;

    /**
     * Upper value of the sort card's open animation and lower value of its close animation in
     * toggleSortOptions. This class only reads it; it is public and starts at 0.
     */
    public float slideDistance;

    /**
     * Bound to the main looper, so the search runnable always runs on the UI thread, however the
     * text change was produced.
     */
    public Handler searchHandler;

    /**
     * Only one instance is kept, so removeCallbacks in the text watcher can cancel a pending run
     * before it posts the next one.
     */
    public SearchFilterRunnable searchRunnable;

    /**
     * Wraps BindingFactory. The first getValue inflates and binds the layout; every later call
     * returns that same binding, so all views in this class come from a single inflation.
     */
    public final kotlin.Lazy bindingLazy;

    /**
     * Queue of apps to uninstall. Index 0 is the app whose system dialog is open or about to open.
     * Only onActivityResult removes entries, which is what keeps each result matched to its app.
     */
    public ArrayList pendingUninstalls;

    /**
     * Only fields are set here. No view is touched, because inflation waits until the first
     * getBinding call in onCreate.
     */
    public MainActivity() {
        this.searchHandler = new Handler(Looper.getMainLooper());
        this.searchRunnable = new SearchFilterRunnable(this, 0);
        BindingFactory bindingFactory = new BindingFactory();
        this.bindingLazy = kotlin.LazyKt.lazy(bindingFactory);
        this.pendingUninstalls = new ArrayList<>();
    }

    /** Inflates the main layout and binds its views, failing on the first missing view. */
    private final class BindingFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        /**
         * Arity 0 matches Function0, whose invoke takes no arguments.
         */
        BindingFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // Inflated with no parent and attachToRoot false, so the root comes back detached;
            // onCreate attaches it through setContentView.
            View inflate = getLayoutInflater().inflate(R.layout.activity_main, null, false);
            // Before each lookup missingId is set to the id about to be checked, so whichever
            // lookup comes back null leaves missingId naming that view for the final exception.
            int missingId = R.id.appName;
            // A break out of this block skips straight to the last throw, which reports missingId.
            lookup:
            {
                // appName, cardContainer, cardSearch, cardInstallView, cardUninstalledView,
                // constraintLayout2, linearLayout and searchIcon are only checked for presence.
                // None of them is stored in a binding, yet each one is still required.
                if ((TextView) m.d(inflate, R.id.appName) != null) {
                    missingId = R.id.barrier;
                    View barrier = m.d(inflate, R.id.barrier);
                    if (barrier != null) {
                        missingId = R.id.card;
                        MaterialCardView card = (MaterialCardView) m.d(inflate, R.id.card);
                        if (card != null) {
                            missingId = R.id.cardContainer;
                            if ((LinearLayout) m.d(inflate, R.id.cardContainer) != null) {
                                missingId = R.id.cardOptions;
                                MaterialCardView cardOptions = (MaterialCardView) m.d(inflate, R.id.cardOptions);
                                if (cardOptions != null) {
                                    missingId = R.id.cardSearch;
                                    if ((MaterialCardView) m.d(inflate, R.id.cardSearch) != null) {
                                        missingId = R.id.cardSortBy;
                                        MaterialCardView cardSortBy = (MaterialCardView) m.d(inflate, R.id.cardSortBy);
                                        if (cardSortBy != null) {
                                            missingId = R.id.cardSortOptions;
                                            LinearLayout cardSortOptions = (LinearLayout) m.d(inflate, R.id.cardSortOptions);
                                            if (cardSortOptions != null) {
                                                missingId = R.id.cardUninstall;
                                                MaterialCardView cardUninstall = (MaterialCardView) m.d(inflate, R.id.cardUninstall);
                                                if (cardUninstall != null) {
                                                    missingId = R.id.categoryLayout;
                                                    View categoryView = m.d(inflate, R.id.categoryLayout);
                                                    if (categoryView != null) {
                                                        // Children of the category layout use their own
                                                        // counter. A failure among them is reported through
                                                        // categoryView's resources at the category throw
                                                        // below.
                                                        int missingCategoryId = R.id.button;
                                                        MaterialButton button = (MaterialButton) m.d(categoryView, R.id.button);
                                                        if (button != null) {
                                                            missingCategoryId = R.id.cardInstall;
                                                            LinearLayout cardInstall = (LinearLayout) m.d(categoryView, R.id.cardInstall);
                                                            if (cardInstall != null) {
                                                                missingCategoryId = R.id.cardInstallView;
                                                                if ((MaterialCardView) m.d(categoryView, R.id.cardInstallView) != null) {
                                                                    missingCategoryId = R.id.cardUninstalled;
                                                                    LinearLayout cardUninstalled = (LinearLayout) m.d(categoryView, R.id.cardUninstalled);
                                                                    if (cardUninstalled != null) {
                                                                        missingCategoryId = R.id.cardUninstalledView;
                                                                        if ((MaterialCardView) m.d(categoryView, R.id.cardUninstalledView) != null) {
                                                                            // categoryView itself must be a ConstraintLayout, or
                                                                            // this cast throws ClassCastException.
                                                                            ConstraintLayout categoryLayout = (ConstraintLayout) categoryView;
                                                                            missingCategoryId = R.id.install;
                                                                            ImageView install = (ImageView) m.d(categoryView, R.id.install);
                                                                            if (install != null) {
                                                                                missingCategoryId = R.id.installText;
                                                                                TextView installText = (TextView) m.d(categoryView, R.id.installText);
                                                                                if (installText != null) {
                                                                                    missingCategoryId = R.id.uninstalled;
                                                                                    ImageView uninstalled = (ImageView) m.d(categoryView, R.id.uninstalled);
                                                                                    if (uninstalled != null) {
                                                                                        missingCategoryId = R.id.uninstalledText;
                                                                                        TextView uninstalledText = (TextView) m.d(categoryView, R.id.uninstalledText);
                                                                                        if (uninstalledText != null) {
                                                                                            // Built only after every category lookup has
                                                                                            // succeeded; the main-layout lookups then carry on
                                                                                            // with missingId.
                                                                                            CategoryLayoutBinding categoryLayoutBinding = new CategoryLayoutBinding(button, cardInstall, cardUninstalled, categoryLayout, install, installText, uninstalled, uninstalledText);
                                                                                            missingId = R.id.constraintLayout2;
                                                                                            if ((ConstraintLayout) m.d(inflate, R.id.constraintLayout2) != null) {
                                                                                                missingId = R.id.date;
                                                                                                TextView date = (TextView) m.d(inflate, R.id.date);
                                                                                                if (date != null) {
                                                                                                    missingId = R.id.exploreLayout;
                                                                                                    ConstraintLayout exploreLayout = (ConstraintLayout) m.d(inflate, R.id.exploreLayout);
                                                                                                    if (exploreLayout != null) {
                                                                                                        missingId = R.id.linearLayout;
                                                                                                        if ((LinearLayout) m.d(inflate, R.id.linearLayout) != null) {
                                                                                                            missingId = R.id.menu;
                                                                                                            ImageView menu = (ImageView) m.d(inflate, R.id.menu);
                                                                                                            if (menu != null) {
                                                                                                                missingId = R.id.nameAtoZ;
                                                                                                                TextView nameAtoZ = (TextView) m.d(inflate, R.id.nameAtoZ);
                                                                                                                if (nameAtoZ != null) {
                                                                                                                    missingId = R.id.nameZtoA;
                                                                                                                    TextView nameZtoA = (TextView) m.d(inflate, R.id.nameZtoA);
                                                                                                                    if (nameZtoA != null) {
                                                                                                                        missingId = R.id.relative;
                                                                                                                        RelativeLayout relative = (RelativeLayout) m.d(inflate, R.id.relative);
                                                                                                                        if (relative != null) {
                                                                                                                            missingId = R.id.search;
                                                                                                                            EditText search = (EditText) m.d(inflate, R.id.search);
                                                                                                                            if (search != null) {
                                                                                                                                missingId = R.id.searchIcon;
                                                                                                                                if ((ImageView) m.d(inflate, R.id.searchIcon) != null) {
                                                                                                                                    missingId = R.id.settingsLayout;
                                                                                                                                    View settingsView = m.d(inflate, R.id.settingsLayout);
                                                                                                                                    if (settingsView != null) {
                                                                                                                                        // Settings children get a separate counter, reported
                                                                                                                                        // through settingsView by the throw inside this
                                                                                                                                        // branch.
                                                                                                                                        int missingSettingsId = R.id.about;
                                                                                                                                        TextView about = (TextView) m.d(settingsView, R.id.about);
                                                                                                                                        if (about != null) {
                                                                                                                                            missingSettingsId = R.id.aboutDetails;
                                                                                                                                            LinearLayout aboutDetails = (LinearLayout) m.d(settingsView, R.id.aboutDetails);
                                                                                                                                            if (aboutDetails != null) {
                                                                                                                                                missingSettingsId = R.id.privacyPolicy;
                                                                                                                                                TextView privacyPolicy = (TextView) m.d(settingsView, R.id.privacyPolicy);
                                                                                                                                                if (privacyPolicy != null) {
                                                                                                                                                    missingSettingsId = R.id.rateApp;
                                                                                                                                                    TextView rateApp = (TextView) m.d(settingsView, R.id.rateApp);
                                                                                                                                                    if (rateApp != null) {
                                                                                                                                                        RelativeLayout settingsRoot = (RelativeLayout) settingsView;
                                                                                                                                                        missingSettingsId = R.id.showApkSize;
                                                                                                                                                        SwitchButton showApkSize = (SwitchButton) m.d(settingsView, R.id.showApkSize);
                                                                                                                                                        if (showApkSize != null) {
                                                                                                                                                            missingSettingsId = R.id.theme;
                                                                                                                                                            SwitchButton theme = (SwitchButton) m.d(settingsView, R.id.theme);
                                                                                                                                                            if (theme != null) {
                                                                                                                                                                missingSettingsId = R.id.themeLayout;
                                                                                                                                                                LinearLayout themeLayout = (LinearLayout) m.d(settingsView, R.id.themeLayout);
                                                                                                                                                                if (themeLayout != null) {
                                                                                                                                                                    missingSettingsId = R.id.themeType;
                                                                                                                                                                    TextView themeType = (TextView) m.d(settingsView, R.id.themeType);
                                                                                                                                                                    if (themeType != null) {
                                                                                                                                                                        // Built only after all eight settings lookups
                                                                                                                                                                        // succeed; control then returns to main-layout ids
                                                                                                                                                                        // such as sizeLargest.
                                                                                                                                                                        SettingsBinding settingsBinding = new SettingsBinding(about, aboutDetails, privacyPolicy, rateApp, showApkSize, theme, themeLayout, themeType);
                                                                                                                                                                        missingId = R.id.sizeLargest;
                                                                                                                                                                        TextView sizeLargest = (TextView) m.d(inflate, R.id.sizeLargest);
                                                                                                                                                                        if (sizeLargest != null) {
                                                                                                                                                                            missingId = R.id.sizeSmallest;
                                                                                                                                                                            TextView sizeSmallest = (TextView) m.d(inflate, R.id.sizeSmallest);
                                                                                                                                                                            if (sizeSmallest != null) {
                                                                                                                                                                                missingId = R.id.sortContainer;
                                                                                                                                                                                RelativeLayout sortContainer = (RelativeLayout) m.d(inflate, R.id.sortContainer);
                                                                                                                                                                                if (sortContainer != null) {
                                                                                                                                                                                    missingId = R.id.sortIcon;
                                                                                                                                                                                    ImageView sortIcon = (ImageView) m.d(inflate, R.id.sortIcon);
                                                                                                                                                                                    if (sortIcon != null) {
                                                                                                                                                                                        missingId = R.id.span;
                                                                                                                                                                                        ImageView span = (ImageView) m.d(inflate, R.id.span);
                                                                                                                                                                                        if (span != null) {
                                                                                                                                                                                            missingId = R.id.topOptions;
                                                                                                                                                                                            LinearLayout topOptions = (LinearLayout) m.d(inflate, R.id.topOptions);
                                                                                                                                                                                            if (topOptions != null) {
                                                                                                                                                                                                missingId = R.id.topView;
                                                                                                                                                                                                View topView = m.d(inflate, R.id.topView);
                                                                                                                                                                                                if (topView != null) {
                                                                                                                                                                                                    missingId = R.id.uninstallCount;
                                                                                                                                                                                                    TextView uninstallCount = (TextView) m.d(inflate, R.id.uninstallCount);
                                                                                                                                                                                                    if (uninstallCount != null) {
                                                                                                                                                                                                        missingId = R.id.upgrade;
                                                                                                                                                                                                        ImageView upgrade = (ImageView) m.d(inflate, R.id.upgrade);
                                                                                                                                                                                                        if (upgrade != null) {
                                                                                                                                                                                                            missingId = R.id.viewPager;
                                                                                                                                                                                                            ViewPager2 viewPager = (ViewPager2) m.d(inflate, R.id.viewPager);
                                                                                                                                                                                                            if (viewPager != null) {
                                                                                                                                                                                                                // Reached only when every lookup succeeded. The
                                                                                                                                                                                                                // inflated root must be a CoordinatorLayout for this
                                                                                                                                                                                                                // cast to succeed.
                                                                                                                                                                                                                return new ActivityMainBinding((CoordinatorLayout) inflate, barrier, card, cardOptions, cardSortBy, cardSortOptions, cardUninstall, categoryLayoutBinding, date, exploreLayout, menu, nameAtoZ, nameZtoA, relative, search, settingsBinding, sizeLargest, sizeSmallest, sortContainer, sortIcon, span, topOptions, topView, uninstallCount, upgrade, viewPager);
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                        // Needed when a main view after the settings block
                                                                                                                                                                        // is missing, for example sizeLargest. Without it,
                                                                                                                                                                        // control would fall through to the settings throw,
                                                                                                                                                                        // which would blame themeType, the last value left
                                                                                                                                                                        // in missingSettingsId.
                                                                                                                                                                        break lookup;
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                        // Reached only when a child of settingsLayout is
                                                                                                                                        // missing. The message carries the full resource
                                                                                                                                        // name, for example "com.privitor.uninstall:id/rateApp".
                                                                                                                                        String settingsResourceName = settingsView.getResources().getResourceName(missingSettingsId);
                                                                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(settingsResourceName));
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                            // Needed when constraintLayout2 through
                                                                                            // settingsLayout is missing. Without it, control
                                                                                            // would fall into the category throw, which would
                                                                                            // wrongly name uninstalledText.
                                                                                            break lookup;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        // Reached only when a child of categoryLayout is
                                                        // missing; missingCategoryId names the first child
                                                        // that was not found.
                                                        String categoryResourceName = categoryView.getResources().getResourceName(missingCategoryId);
                                                        throw new NullPointerException("Missing required view with ID: ".concat(categoryResourceName));
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName gives "package:type/entry", so a missing search box reads "Missing
            // required view with ID: com.privitor.uninstall:id/search".
            String resourceName = inflate.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /** Expands or collapses the sort options card and turns the sort icon to match. */
    public final void toggleSortOptions() {
        // Holds the sort-icon rotation builder picked by either branch, so both share the closing
        // steps after the if.
        c4.b_2 animate;
        // A height of 0 is read as closed. A closed card animates from 0 to slideDistance and the
        // icon turns to 180; an open one does the reverse and the icon returns to 0.
        if (getBinding().cardSortOptions.getHeight() == 0) {
            c4.b_2 of = c4.g_2.a(getBinding().cardSortOptions);
            of.b(0.0F, this.slideDistance);
            AccelerateInterpolator interpolator = new AccelerateInterpolator();
            c4.g_2 animator = of.a;
            animator.c = interpolator;
            animator.b = 150L;
            // The opening run gets SortOptionsAnimationListener in field e; the closing run below
            // gets ActionHideCallback in field f instead.
            animator.e = new SortOptionsAnimationListener(this);
            of.d();
            animate = c4.g_2.a(getBinding().sortIcon);
            // Starting from the icon's present rotation rather than a fixed angle lets a toggle
            // that interrupts a turn carry on smoothly from where the icon is.
            animate.c("rotation", getBinding().sortIcon.getRotation(), 180.0F);
        } else {
            c4.b_2 of2 = c4.g_2.a(getBinding().cardSortOptions);
            // The same values as the opening run in reverse, from slideDistance back to 0.
            of2.b(this.slideDistance, 0.0F);
            AccelerateInterpolator interpolator = new AccelerateInterpolator();
            c4.g_2 animator = of2.a;
            animator.c = interpolator;
            animator.b = 150L;
            animator.f = new ActionHideCallback(this);
            of2.d();
            animate = c4.g_2.a(getBinding().sortIcon);
            animate.c("rotation", getBinding().sortIcon.getRotation(), 0.0F);
        }
        // The icon rotation receives the same 150 value in b as the card animation, so the two
        // stay in step.
        animate.a.b = 150L;
        animate.d();
    }

    /**
     * Applies a sort choice: it closes the panel, persists the choice as sortBy, reorders the list
     * of each tab fragment that exists, redraws them and saves both lists. The keyword checks run
     * in order "name", "size", "last", and f9.d_2.i picks the branch. A type matching none of them
     * only closes the panel, stores the type and re-saves the unchanged lists.
     */
    public final void applySort(String type) {
        z8.e_2.i(type, "type");
        // The panel closes 50 ms later on the main thread, separate from the sorting done below.
        new Handler(Looper.getMainLooper()).postDelayed(new SortOptionsCloseRunnable(this, 1), 50L);
        SharedPreferences sharedPreferences = getSharedPreferences("PREFERENCE_APP_DROP_1", 0);
        z8.e_2.h(sharedPreferences, "context.getSharedPrefere\u2026patActivity.MODE_PRIVATE)");
        new ArrayList<>();
        // apply() writes asynchronously; onCreate later reads this sortBy value to decide which
        // label to highlight.
        sharedPreferences.edit().putString("sortBy", type).apply();
        Iterable fragments = getSupportFragmentManager().getFragments();
        z8.e_2.h(fragments, "supportFragmentManager.fragments");
        InstallFragment installFragment = null;
        UninstallFragment uninstallFragment = null;
        // If several fragments of one type exist, the last one in manager order wins. A tab with
        // no fragment stays null and is skipped in every step below.
        for (Fragment fragment : (Iterable<Fragment>) fragments) {
            if (fragment instanceof InstallFragment) {
                installFragment = (InstallFragment) fragment;
            }
            if (fragment instanceof UninstallFragment) {
                uninstallFragment = (UninstallFragment) fragment;
            }
        }
        if (f9.d_2.i(type, "name")) {
            if (installFragment != null) {
                List list2 = installFragment.getAppListAdapter().apps;
                // Lists with fewer than two entries skip r8.c_2.f, because there is nothing to
                // reorder.
                if (list2.size() > 1) {
                    r8.c_2.f(list2, new NameComparator<>());
                }
                // After the name comparator has run, a further "Z to A" match reverses the list in
                // place. For example, A, B, C becomes C, B, A.
                if (f9.d_2.i(type, "Z to A")) {
                    Collections.reverse(list2);
                }
                // The whole order may have changed, so a full data-set refresh is used instead of
                // per-item notifications.
                installFragment.getAppListAdapter().notifyDataSetChanged();
            }
            if (uninstallFragment != null) {
                List list = uninstallFragment.getAppListAdapter().apps;
                if (list.size() > 1) {
                    // NameReversedComparator has the same body as NameComparator, so both tabs
                    // receive the same ordering before the optional reverse.
                    r8.c_2.f(list, new NameReversedComparator<>());
                }
                if (f9.d_2.i(type, "Z to A")) {
                    Collections.reverse(list);
                }
                uninstallFragment.getAppListAdapter().notifyDataSetChanged();
            }
        } else if (f9.d_2.i(type, "size")) {
            if (installFragment != null) {
                List list3 = installFragment.getAppListAdapter().apps;
                if (list3.size() > 1) {
                    r8.c_2.f(list3, new SizeComparator<>());
                }
                // A "largest" match reverses the list after the size comparator has run, so the
                // order reached by sizes ascending is flipped.
                if (f9.d_2.i(type, "largest")) {
                    Collections.reverse(list3);
                }
                installFragment.getAppListAdapter().notifyDataSetChanged();
            }
            if (uninstallFragment != null) {
                List list = uninstallFragment.getAppListAdapter().apps;
                if (list.size() > 1) {
                    r8.c_2.f(list, new SizeReversedComparator<>());
                }
                if (f9.d_2.i(type, "largest")) {
                    Collections.reverse(list);
                }
                uninstallFragment.getAppListAdapter().notifyDataSetChanged();
            }
        } else if (f9.d_2.i(type, "last")) {
            // This branch has no reverse step, so the order comes only from the lastUpdated
            // comparators.
            if (installFragment != null) {
                List list4 = installFragment.getAppListAdapter().apps;
                if (list4.size() > 1) {
                    r8.c_2.f(list4, new LastUpdatedComparator<>());
                }
                installFragment.getAppListAdapter().notifyDataSetChanged();
            }
            if (uninstallFragment != null) {
                List list5 = uninstallFragment.getAppListAdapter().apps;
                if (list5.size() > 1) {
                    r8.c_2.f(list5, new LastUpdatedReversedComparator<>());
                }
                uninstallFragment.getAppListAdapter().notifyDataSetChanged();
            }
        }
        // Saves the reordered installed list as Gson JSON under "app_list", so the stored copy has
        // the same order as the screen.
        if (installFragment != null) {
            SharedPreferences sharedPreferences2 = getSharedPreferences("PREFERENCE_APP_DROP_1", 0);
            z8.e_2.h(sharedPreferences2, "context.getSharedPrefere\u2026patActivity.MODE_PRIVATE)");
            new ArrayList<>();
            List<AppInfo> list6 = installFragment.getAppListAdapter().apps;
            z8.e_2.i(list6, "appList");
            sharedPreferences2.edit().putString("app_list", new com.google.gson.Gson().toJson(list6)).apply();
        }
        // The uninstall tab's list goes under "app_drop_list", in the order just applied.
        if (uninstallFragment != null) {
            SharedPreferences sharedPreferences3 = getSharedPreferences("PREFERENCE_APP_DROP_1", 0);
            z8.e_2.h(sharedPreferences3, "context.getSharedPrefere\u2026patActivity.MODE_PRIVATE)");
            new ArrayList<>();
            List<AppInfo> list7 = uninstallFragment.getAppListAdapter().apps;
            z8.e_2.i(list7, "appDropList");
            sharedPreferences3.edit().putString("app_drop_list", new com.google.gson.Gson().toJson(list7)).apply();
        }
    }

    /**
     * First resets all five sort labels to grey, then colours the given one purple_200, so exactly
     * one label stands out when the argument is one of the five.
     */
    public final void highlightSortOption(TextView textView) {
        TextView textView2 = getBinding().nameAtoZ;
        Object unused = b0.a_2.a;
        textView2.setTextColor(b0.a_2.c_2.a(this, R.color.grey_text_color));
        getBinding().nameZtoA.setTextColor(b0.a_2.c_2.a(this, R.color.grey_text_color));
        getBinding().sizeSmallest.setTextColor(b0.a_2.c_2.a(this, R.color.grey_text_color));
        getBinding().sizeLargest.setTextColor(b0.a_2.c_2.a(this, R.color.grey_text_color));
        getBinding().date.setTextColor(b0.a_2.c_2.a(this, R.color.grey_text_color));
        textView.setTextColor(b0.a_2.c_2.a(this, R.color.purple_200));
    }

    /** Resets the current tab, then moves the tab button onto the selected card with a transition. */
    public final void switchTab(TextView textView, ImageView imageView, LinearLayout linearLayout) {
        // The field must have been set by onCreate; otherwise z8.e_2.l is called and throw null
        // ends the method with a NullPointerException.
        ImageView currentIcon = this.imageView;
        if (currentIcon == null) {
            z8.e_2.l("imageView");
            throw null;
        }
        // Greys the icon and label of the tab being left before the new tab is highlighted.
        tintIcon(currentIcon, R.color.grey_text_color);
        TextView currentText = this.textView;
        if (currentText == null) {
            z8.e_2.l("textView");
            throw null;
        }
        Object unused = b0.a_2.a;
        currentText.setTextColor(b0.a_2.c_2.a(this, R.color.grey_text_color));
        TextView currentLabel = this.textView;
        if (currentLabel == null) {
            z8.e_2.l("textView");
            throw null;
        }
        ImageView icon;
        int iconRes;
        // Restores the drawable of the tab being left: tab_install when its label reads exactly
        // "Installed", and tab_delete for any other text.
        if (currentLabel.getText().equals("Installed")) {
            icon = this.imageView;
            if (icon == null) {
                z8.e_2.l("imageView");
                throw null;
            }
            iconRes = R.drawable.tab_install;
        } else {
            icon = this.imageView;
            if (icon == null) {
                z8.e_2.l("imageView");
                throw null;
            }
            iconRes = R.drawable.tab_delete;
        }
        icon.setImageResource(iconRes);
        ConstraintSet constraintSet = new ConstraintSet();
        // Cloning the live constraints keeps every other child of the category layout where it is;
        // only the button is changed below.
        constraintSet.clone(getBinding().categoryLayout.rootLayout);
        int id = getBinding().categoryLayout.button.getId();
        // Clearing all of the button's constraints first stops links to the previous card from
        // surviving next to the new ones.
        constraintSet.clear(id);
        // The four sides START, TOP, END and BOTTOM together pin the
        // button over the target card on every edge.
        constraintSet.connect(getBinding().categoryLayout.button.getId(), ConstraintSet.START, linearLayout.getId(), ConstraintSet.START);
        constraintSet.connect(getBinding().categoryLayout.button.getId(), ConstraintSet.TOP, linearLayout.getId(), ConstraintSet.TOP);
        constraintSet.connect(getBinding().categoryLayout.button.getId(), ConstraintSet.END, linearLayout.getId(), ConstraintSet.END);
        constraintSet.connect(getBinding().categoryLayout.button.getId(), ConstraintSet.BOTTOM, linearLayout.getId(), ConstraintSet.BOTTOM);
        // The 175 ms delay equals the transition length, so the new tab is highlighted as the
        // button arrives over it.
        new Handler(Looper.getMainLooper()).postDelayed(new TabHighlightRunnable(textView, this, imageView), 175L);
        Transition autoTransition = new AutoTransition();
        autoTransition.setInterpolator(new DecelerateInterpolator());
        autoTransition.setDuration(175L);
        autoTransition.addListener(new TabTransitionListener());
        // beginDelayedTransition has to come before applyTo so the transition captures the old
        // layout. In the other order the button would jump without animating.
        TransitionManager.beginDelayedTransition(getBinding().categoryLayout.rootLayout, autoTransition);
        constraintSet.applyTo(getBinding().categoryLayout.rootLayout);
    }

    /**
     * Turns swiping back on, sets the bar label to "Uninstall", and slides cardOptions down by its
     * own height before TransportUploadTask runs from field f.
     */
    public final void showUninstallBar() {
        getBinding().viewPager.setUserInputEnabled(true);
        getBinding().uninstallCount.setText("Uninstall");
        c4.b_2 of = c4.g_2.a(getBinding().cardOptions);
        // Using the card's height as the Y translation moves it exactly its own size; a 120-pixel
        // card, for example, ends 120 pixels lower.
        of.c("translationY", getBinding().cardOptions.getHeight());
        c4.g_2 build = of.a();
        build.b = 150L;
        build.f = new TransportUploadTask(this);
        build.b();
    }

    /**
     * Tints the image with one colour for every state. The colour is resolved from the resource
     * through b0.a_2.c_2.a, using the view's own context.
     */
    public final void tintIcon(ImageView imageView, int colorRes) {
        Context context = imageView.getContext();
        Object unused = b0.a_2.a;
        ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(b0.a_2.c_2.a(context, colorRes)));
    }

    public final void showInterstitialAd() {
        AdsProvider adsProvider = this.adsProvider;
        if (adsProvider == null) {
            z8.e_2.l("adsProvider");
            throw null;
        }
        // Nothing is shown while no interstitial has been stored on the provider, for example
        // before the load started in onCreate has filled it.
        c5.a_2 interstitialAd = adsProvider.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.e(adsProvider.activity);
        }
    }

    /**
     * Scales the card uniformly by scale and shifts it left by offset. onBackPressed passes (1,
     * 0), which puts the card back at full size and its home position.
     */
    public final void animateSidePanel(float scale, float offset) {
        c4.b_2 of = c4.g_2.a(getBinding().card);
        float[] scales = {scale};
        // One array is used for scaleX and scaleY, so both axes always get the same factor.
        of.c("scaleX", scales);
        of.c("scaleY", scales);
        // The offset is negated, so a positive offset moves the card left; 200 gives a
        // translationX of -200.
        of.c("translationX", -offset);
        of.a.b = 250L;
        c4.g_2 build = of.a();
        build.e = new SidePanelAnimationListener(scale, this);
        build.f = new ScrollFadeAction(scale, this);
        build.b();
    }

    /** Starts the system uninstall dialog for the next queued app, or finishes the batch. */
    public final void uninstallNext() {
        // An empty queue means the batch is over. The ad runs unless isUpgraded is set, a toast
        // confirms, and the installed list is saved.
        if (this.pendingUninstalls.isEmpty()) {
            SharedPreferences sharedPreferences = getSharedPreferences("PREFERENCE_APP_DROP_1", 0);
            z8.e_2.h(sharedPreferences, "context.getSharedPrefere\u2026patActivity.MODE_PRIVATE)");
            new ArrayList<>();
            if (!sharedPreferences.getBoolean("isUpgraded", false)) {
                showInterstitialAd();
            }
            Toast.makeText(this, "Successfully uninstalled apps.", Toast.LENGTH_SHORT).show();
            // Stores the installed list as it stands after the batch's removals, under the same
            // "app_list" key that applySort uses.
            Iterable fragments = getSupportFragmentManager().getFragments();
            z8.e_2.h(fragments, "supportFragmentManager.fragments");
            for (Fragment fragment : (Iterable<Fragment>) fragments) {
                if (fragment instanceof InstallFragment) {
                    List<AppInfo> list = ((InstallFragment) fragment).getAppListAdapter().apps;
                    SharedPreferences sharedPreferences2 = getSharedPreferences("PREFERENCE_APP_DROP_1", 0);
                    z8.e_2.h(sharedPreferences2, "context.getSharedPrefere\u2026patActivity.MODE_PRIVATE)");
                    new ArrayList<>();
                    z8.e_2.i(list, "appList");
                    sharedPreferences2.edit().putString("app_list", new com.google.gson.Gson().toJson(list)).apply();
                }
            }
            return;
        }
        // The head is only read here. It stays queued until onActivityResult removes it, so the
        // result handler can tell which app the dialog was for.
        String str = ((AppInfo) this.pendingUninstalls.get(0)).packageName;
        try {
            Uri parse = Uri.parse("package:" + str);
            Intent intent = new Intent("android.intent.action.UNINSTALL_PACKAGE", parse);
            // Asks the installer to return a result, so completion or cancellation comes back to
            // onActivityResult.
            intent.putExtra("android.intent.extra.RETURN_RESULT", true);
            // Request code 1 routes the reply to the queue branch of onActivityResult.
            startActivityForResult(intent, 1);
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request codes 1 and 2 are handled; any other result is ignored once super has
        // processed it.
        if (requestCode != 1) {
            if (requestCode != 2) {
                return;
            }
            SharedPreferences sharedPreferences = getSharedPreferences("PREFERENCE_APP_DROP_1", 0);
            z8.e_2.h(sharedPreferences, "context.getSharedPrefere\u2026patActivity.MODE_PRIVATE)");
            new ArrayList<>();
            // appOpenCount defaults to 1. An ad is considered only when the count is a multiple of
            // 3: a stored 1 or 2 shows nothing, 3 shows one, then 6, 9 and so on.
            int openCount = sharedPreferences.getInt("appOpenCount", 1);
            if (openCount % 3 == 0) {
                SharedPreferences sharedPreferences2 = getSharedPreferences("PREFERENCE_APP_DROP_1", 0);
                z8.e_2.h(sharedPreferences2, "context.getSharedPrefere\u2026patActivity.MODE_PRIVATE)");
                new ArrayList<>();
                if (!sharedPreferences2.getBoolean("isUpgraded", false)) {
                    showInterstitialAd();
                }
            }
            // -1 is RESULT_OK. Any other code, such as a cancel, leaves the installed list as it
            // is.
            if (resultCode == -1) {
                String str = pendingPackage;
                z8.e_2.i(str, "pkgName");
                Iterable fragments = getSupportFragmentManager().getFragments();
                z8.e_2.h(fragments, "supportFragmentManager.fragments");
                for (Fragment fragment : (Iterable<Fragment>) fragments) {
                    if (fragment instanceof InstallFragment) {
                        InstallFragment installFragment = (InstallFragment) fragment;
                        List<AppInfo> list = installFragment.getAppListAdapter().apps;
                        int size = list.size();
                        // size is captured before the loop, so break is needed after the removal;
                        // without it the loop would go on indexing a list that has shrunk by one.
                        for (int index = 0; index < size; index++) {
                            if (z8.e_2.e(list.get(index).packageName, str)) {
                                // The entry is saved while it is still at index, before the remove
                                // below takes it out of the adapter list.
                                saveAppToList(installFragment.getAppListAdapter().apps.get(index));
                                installFragment.getAppListAdapter().apps.remove(index);
                                installFragment.getAppListAdapter().notifyItemRemoved(index);
                                // Rows below move up: rebind them so their click positions match.
                                installFragment.getAppListAdapter().notifyItemRangeChanged(index, list.size() - index);
                                break;
                            }
                        }
                    }
                }
            }
            SharedPreferences sharedPreferences3 = getSharedPreferences("PREFERENCE_APP_DROP_1", 0);
            z8.e_2.h(sharedPreferences3, "context.getSharedPrefere\u2026patActivity.MODE_PRIVATE)");
            new ArrayList<>();
            // The count goes up on every request-2 result, whatever the outcome, so ads follow
            // dialog returns rather than successful removals.
            sharedPreferences3.edit().putInt("appOpenCount", openCount + 1).apply();
            return;
        }
        // Result for the head of the uninstall queue
        AppInfo appInfo = (AppInfo) this.pendingUninstalls.get(0);
        // The head is removed before uninstallNext runs, so the next call reads the following app.
        // With queue [A, B], a result for A leaves [B].
        this.pendingUninstalls.remove(0);
        // On RESULT_OK the app is recorded in the stored list and its row is dropped from the
        // installed tab.
        if (resultCode == -1) {
            saveAppToList(appInfo);
            Iterable fragments = getSupportFragmentManager().getFragments();
            z8.e_2.h(fragments, "supportFragmentManager.fragments");
            for (Fragment fragment : (Iterable<Fragment>) fragments) {
                if (fragment instanceof InstallFragment) {
                    InstallFragment installFragment = (InstallFragment) fragment;
                    List<AppInfo> list = installFragment.getAppListAdapter().apps;
                    int size = list.size();
                    // The match is by packageName, because the queued AppInfo and the adapter's
                    // entry need not be the same object.
                    for (int index = 0; index < size; index++) {
                        if (z8.e_2.e(list.get(index).packageName, appInfo.packageName)) {
                            installFragment.getAppListAdapter().apps.remove(index);
                            installFragment.getAppListAdapter().notifyItemRemoved(index);
                            // Rows below move up: rebind them so their click positions match.
                            installFragment.getAppListAdapter().notifyItemRangeChanged(index, list.size() - index);
                            break;
                        }
                    }
                }
            }
        } else {
            // On cancel or failure the app remains installed, so only its selection is cleared and
            // its row redrawn.
            Iterable fragments = getSupportFragmentManager().getFragments();
            z8.e_2.h(fragments, "supportFragmentManager.fragments");
            for (Fragment fragment : (Iterable<Fragment>) fragments) {
                if (fragment instanceof InstallFragment) {
                    InstallFragment installFragment = (InstallFragment) fragment;
                    List<AppInfo> list = installFragment.getAppListAdapter().apps;
                    int size = list.size();
                    for (int index = 0; index < size; index++) {
                        if (z8.e_2.e(list.get(index).packageName, appInfo.packageName)) {
                            installFragment.getAppListAdapter().apps.get(index).selected = false;
                            installFragment.getAppListAdapter().notifyItemChanged(index);
                            break;
                        }
                    }
                }
            }
        }
        // Starts the next dialog, or, when the queue is now empty, runs the end-of-batch steps in
        // uninstallNext.
        uninstallNext();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The result for the queue's head reaches the recreated activity, so the queue goes with it.
        outState.putParcelableArrayList("pendingUninstalls", this.pendingUninstalls);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The first getBinding call inflates the layout here, and that root becomes the content
        // view.
        setContentView(getBinding().rootView);
        AdsProvider adsProvider = new AdsProvider(this);
        this.adsProvider = adsProvider;
        String adUnitId = getResources().getString(R.string.ad_admob_inter);
        s4.e_2.a_2 requestBuilder = new s4.e_2.a_2();
        s4.e_2 adRequest = new s4.e_2(requestBuilder);
        // Starts loading the interstitial. AdsLoadCallback receives the outcome for adsProvider,
        // and showInterstitialAd stays a no-op until an ad has been stored.
        c5.a_2.b(adsProvider.activity, adUnitId, adRequest, new AdsLoadCallback(adsProvider));
        // Because the map is static, clearing it here throws away entries left by any earlier
        // instance.
        pendingApps.clear();
        // Clearing first makes the queue exactly what the bundle holds, or empty on a fresh start.
        this.pendingUninstalls.clear();
        // A recreated activity takes back the queue whose uninstall dialog may still be open.
        if (bundle != null) {
            this.pendingUninstalls.addAll(bundle.getParcelableArrayList("pendingUninstalls"));
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        z8.e_2.h(supportFragmentManager, "supportFragmentManager");
        Lifecycle lifecycle = getLifecycle();
        z8.e_2.h(lifecycle, "lifecycle");
        this.fragmentAdapter = new MainPagerAdapter(supportFragmentManager, lifecycle);
        final ActivityMainBinding binding = getBinding();
        SharedPreferences sharedPreferences = getSharedPreferences("PREFERENCE_APP_DROP_1", 0);
        z8.e_2.h(sharedPreferences, "context.getSharedPrefere\u2026patActivity.MODE_PRIVATE)");
        new ArrayList<>();
        // Defaults to "Name" when nothing has been stored yet. The five checks below each colour
        // one matching sort label, and the code leaves every label as laid out when none matches.
        String string = sharedPreferences.getString("sortBy", "Name");
        z8.e_2.f(string);
        if (f9.d_2.i(string, "Name (A to Z)")) {
            TextView textView = binding.nameAtoZ;
            Object unused = b0.a_2.a;
            textView.setTextColor(b0.a_2.c_2.a(this, R.color.purple_200));
        } else if (f9.d_2.i(string, "Name (Z to A)")) {
            TextView textView2 = binding.nameZtoA;
            Object unused2 = b0.a_2.a;
            textView2.setTextColor(b0.a_2.c_2.a(this, R.color.purple_200));
        } else if (f9.d_2.i(string, "last")) {
            TextView textView3 = binding.date;
            Object unused3 = b0.a_2.a;
            textView3.setTextColor(b0.a_2.c_2.a(this, R.color.purple_200));
        } else if (f9.d_2.i(string, "Size (smallest)")) {
            TextView textView4 = binding.sizeSmallest;
            Object unused4 = b0.a_2.a;
            textView4.setTextColor(b0.a_2.c_2.a(this, R.color.purple_200));
        } else if (f9.d_2.i(string, "Size (largest)")) {
            TextView textView5 = binding.sizeLargest;
            Object unused5 = b0.a_2.a;
            textView5.setTextColor(b0.a_2.c_2.a(this, R.color.purple_200));
        }
        // Posted to the card's queue, so CollapseRunnable runs later on the UI thread rather than
        // during onCreate.
        binding.cardSortOptions.post(new CollapseRunnable(this));
        binding.sortContainer.setOnClickListener(new StoreLinkClickListener(this, 1));
        binding.cardSortBy.setOnClickListener(new SortByClickListener(this));
        binding.nameAtoZ.setOnClickListener(new NameSortClickListener(this, binding));
        binding.nameZtoA.setOnClickListener(new NameDescSortClickListener(this, binding));
        binding.sizeSmallest.setOnClickListener(new SizeSmallestSortClickListener(this, binding));
        binding.sizeLargest.setOnClickListener(new SizeLargestSortClickListener(this, binding));
        binding.date.setOnClickListener(new DateSortClickListener(this, binding));
        // The editor action listener handles the keyboard action key, while the watcher below
        // reacts to every edit.
        binding.search.setOnEditorActionListener(new SearchEditorActionListener(this));
        // Restart the search filter after typing pauses
        binding.search.addTextChangedListener(new TextWatcher() {
            @Override
            public final void afterTextChanged(Editable editable) {
                MainActivity mainActivity = MainActivity.this;
                // Cancelling before re-posting keeps at most one filter run pending. Typing "a"
                // and then "b" 200 ms apart gives one run, 500 ms after "b".
                mainActivity.searchHandler.removeCallbacks(mainActivity.searchRunnable);
                MainActivity mainActivity2 = MainActivity.this;
                mainActivity2.searchHandler.postDelayed(mainActivity2.searchRunnable, 500L);
            }

            @Override
            public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        SettingsBinding settingsBinding = binding.settingsLayout;
        SharedPreferences sharedPreferences2 = getSharedPreferences("PREFERENCE_APP_DROP_1", 0);
        z8.e_2.h(sharedPreferences2, "context.getSharedPrefere\u2026patActivity.MODE_PRIVATE)");
        new ArrayList<>();
        // Theme 0 shows LIGHT with the switch off. The default 1 shows AUTO with the switch on,
        // and any other value shows DARK with the switch on.
        int theme = sharedPreferences2.getInt("theme", 1);
        if (theme != 0) {
            if (theme != 1) {
                settingsBinding.themeType.setText("DARK");
            } else {
                settingsBinding.themeType.setText("AUTO");
            }
            settingsBinding.theme.setChecked(true);
        } else {
            settingsBinding.themeType.setText("LIGHT");
            settingsBinding.theme.setChecked(false);
        }
        settingsBinding.themeLayout.setOnClickListener(new ThemeDialogClickListener(this));
        SharedPreferences sharedPreferences3 = getSharedPreferences("PREFERENCE_APP_DROP_1", 0);
        z8.e_2.h(sharedPreferences3, "context.getSharedPrefere\u2026patActivity.MODE_PRIVATE)");
        new ArrayList<>();
        // Defaults to true, so the switch starts on when the preference has never been written.
        boolean showApkSize = sharedPreferences3.getBoolean("showApkSize", true);
        settingsBinding.showApkSize.setChecked(showApkSize);
        settingsBinding.showApkSize.setOnCheckedChangeListener(new SwitchChangeListener(this));
        settingsBinding.privacyPolicy.setOnClickListener(new PrivacyPolicyClickListener(this));
        settingsBinding.rateApp.setOnClickListener(new PlayStoreClickListener(this));
        settingsBinding.about.setOnClickListener(new AboutClickListener(settingsBinding));
        // Like the sort card, the side card's initial step is posted so it runs after onCreate
        // returns.
        binding.card.post(new InitialSlideRunnable(binding));
        binding.menu.setOnClickListener(new MenuClickListener(binding, this));
        binding.topView.setOnClickListener(new SidePanelCloseClickListener(this));
        SharedPreferences sharedPreferences4 = getSharedPreferences("PREFERENCE_APP_DROP_1", 0);
        z8.e_2.h(sharedPreferences4, "context.getSharedPrefere\u2026patActivity.MODE_PRIVATE)");
        new ArrayList<>();
        // 8 is View.GONE, so an upgraded user gets no upgrade icon, and it takes up no space.
        if (sharedPreferences4.getBoolean("isUpgraded", false)) {
            binding.upgrade.setVisibility(8);
        }
        binding.upgrade.setOnClickListener(new AppLaunchClickListener(this, 1));
        binding.relative.setOnClickListener(new ExtractApkClickListener(this, 1));
        ViewPager2 viewPager2 = binding.viewPager;
        MainPagerAdapter mainPagerAdapter = this.fragmentAdapter;
        if (mainPagerAdapter == null) {
            z8.e_2.l("fragmentAdapter");
            throw null;
        }
        // The adapter field must be set by now; otherwise z8.e_2.l is called and throw null raises
        // a NullPointerException.
        viewPager2.setAdapter(mainPagerAdapter);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public final void onPageSelected(int position) {
                // Page 0 moves the tab button to the install card. Every other position goes to
                // the uninstalled card.
                if (position == 0) {
                    CategoryLayoutBinding categoryLayoutBinding = MainActivity.this.getBinding().categoryLayout;
                    MainActivity mainActivity = MainActivity.this;
                    TextView textView = categoryLayoutBinding.installText;
                    z8.e_2.h(textView, "installText");
                    ImageView imageView = categoryLayoutBinding.install;
                    z8.e_2.h(imageView, "install");
                    LinearLayout linearLayout = categoryLayoutBinding.cardInstall;
                    z8.e_2.h(linearLayout, "cardInstall");
                    mainActivity.switchTab(textView, imageView, linearLayout);
                    return;
                }
                CategoryLayoutBinding categoryLayoutBinding2 = MainActivity.this.getBinding().categoryLayout;
                MainActivity mainActivity2 = MainActivity.this;
                TextView textView2 = categoryLayoutBinding2.uninstalledText;
                z8.e_2.h(textView2, "uninstalledText");
                ImageView imageView2 = categoryLayoutBinding2.uninstalled;
                z8.e_2.h(imageView2, "uninstalled");
                LinearLayout linearLayout2 = categoryLayoutBinding2.cardUninstalled;
                z8.e_2.h(linearLayout2, "cardUninstalled");
                mainActivity2.switchTab(textView2, imageView2, linearLayout2);
            }
        });
        binding.cardUninstall.setOnClickListener(new ShareClickListener(this, 1));
        binding.topOptions.setOnClickListener(new UninstallClickListener(this, 1));
        binding.span.setOnClickListener(new SpanToggleClickListener(this));
        CategoryLayoutBinding categoryLayoutBinding = getBinding().categoryLayout;
        ImageView imageView = categoryLayoutBinding.install;
        z8.e_2.h(imageView, "install");
        // switchTab treats these as the tab being left, so they start on the installed tab to
        // match page 0.
        this.imageView = imageView;
        TextView textView6 = categoryLayoutBinding.installText;
        z8.e_2.h(textView6, "installText");
        this.textView = textView6;
        categoryLayoutBinding.rootLayout.setOnClickListener(new ScrollToTopClickListener(this));
        categoryLayoutBinding.cardInstall.setOnClickListener(new DialogOrTabClickListener(this, 1));
        categoryLayoutBinding.cardUninstalled.setOnClickListener(new UninstalledCardClickListener(this, 1));
    }

    /** Adds the app to the stored list of uninstalled apps unless its package is already there. */
    public final void saveAppToList(AppInfo appInfo) {
        z8.e_2.i(appInfo, "appData");
        // Loads the whole stored list, changes it in memory and writes it back in full.
        List<AppInfo> load = new AppListStore(this).load();
        boolean found = false;
        // Every entry is scanned even after a match; found only records whether any stored entry
        // has the same packageName.
        for (AppInfo appInfo2 : load) {
            if (z8.e_2.e(appInfo2.packageName, appInfo.packageName)) {
                found = true;
            }
        }
        if (!found) {
            // Clears selected on the caller's own AppInfo object before appending it, so the
            // stored copy is never saved as selected.
            appInfo.selected = false;
            load.add(appInfo);
        }
        // The list is written back even when a duplicate meant nothing was added.
        new AppListStore(this).save(load);
    }

    /**
     * Forces bindingLazy; the first call inflates the layout and later calls return the same
     * binding.
     */
    public final ActivityMainBinding getBinding() {
        return (ActivityMainBinding) this.bindingLazy.getValue();
    }

    /**
     * Scrolls the RecyclerView of every InstallFragment and UninstallFragment held by the fragment
     * manager back to position 0.
     */
    public final void scrollListsToTop() {
        Iterable fragments = getSupportFragmentManager().getFragments();
        z8.e_2.h(fragments, "supportFragmentManager.fragments");
        for (Fragment fragment : (Iterable<Fragment>) fragments) {
            if (fragment instanceof InstallFragment) {
                ((InstallFragment) fragment).getBinding().recyclerView.scrollToPosition(0);
            }
            if (fragment instanceof UninstallFragment) {
                UninstallFragment uninstallFragment = (UninstallFragment) fragment;
                uninstallFragment.getAppListAdapter();
                uninstallFragment.getBinding().recyclerView.scrollToPosition(0);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // A non-zero translationX means the side panel is open. Back then closes the panel instead
        // of leaving the activity.
        if (!(getBinding().card.getTranslationX() == 0.0f)) {
            animateSidePanel(1.0f, 0.0f);
            // 8 is View.GONE, which hides topView together with the panel closing.
            getBinding().topView.setVisibility(8);
        } else {
            super.onBackPressed();
        }
    }

    public static final class Companion {
    }
}
