/*
 * Drives MainActivity through selecting installed apps, uninstalling them from the bottom bar or
 * from a per-app sheet, and managing the record of uninstalled apps kept in preferences. answer()
 * simulates the host's uninstall dialog: it checks the intent the activity started for a result,
 * removes the package from the fake package manager on OK, and delivers the result. The tests
 * answer batch uninstalls with request code 1 and sheet uninstalls with code 2. reset empties
 * MainActivity's static selection and calls the static clear methods named there, since that state
 * would otherwise carry into the next test.
 */
package com.privitor.uninstall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.clicks.AppInfoSheet;
import app.clicks.InstallFragment;
import app.clicks.UninstallFragment;
import billing.BillingProcessor;
import com.google.gson.Gson;
import com.privitor.uninstall.main.IntroActivity;
import com.privitor.uninstall.main.MainActivity;
import model.AppInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Selecting and uninstalling apps, and the record of uninstalled apps. */
@RunWith(RobolectricTestRunner.class)
public class UninstallTest {
    @After
    public void reset() {
        MainActivity.pendingApps.clear();
        MainActivity.pendingPackage = "";
        c5.a_2.clearServed();
        BillingProcessor.clearOwned();
    }

    @Test
    public void markingAppsShowsCountingBarAndUnmarkingTheLastHidesIt() throws Exception {
        installThree();
        MainActivity main = start();
        RecyclerView list = Device.installedList(main);
        View bar = main.getBinding().cardOptions;
        // With all three rows marked, the bar shows the count, the pager stops taking swipes, and
        // row 1 shows its selection mark.
        for (int i = 0; i < 3; i++) {
            tap(list, i);
        }
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("Uninstall (3)", main.getBinding().uninstallCount.getText().toString());
        assertFalse(main.getBinding().viewPager.isUserInputEnabled());
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.selection).getVisibility());
        // Tapping each row again unmarks it; after the last one, the bar is INVISIBLE rather than
        // GONE and swiping works again.
        for (int i = 0; i < 3; i++) {
            tap(list, i);
        }
        assertEquals(View.INVISIBLE, bar.getVisibility());
        assertTrue(main.getBinding().viewPager.isUserInputEnabled());
        assertTrue(MainActivity.pendingApps.isEmpty());
    }

    @Test
    public void batchUninstallRemovesConfirmedAppsAndUnmarksCancelledOnes() throws Exception {
        installThree();
        // Served before start, so the activity built next holds this object, as is asserted for
        // the upgraded activity further down.
        c5.a_2 ad = c5.a_2.serve();
        MainActivity main = start();
        RecyclerView list = Device.installedList(main);
        tap(list, 0);
        tap(list, 2);
        // With rows 0 and 2 marked, the uninstall button hides the bar and asks the host about
        // each marked package in turn, Alpha first.
        main.getBinding().cardUninstall.performClick();
        idle();
        assertEquals(View.INVISIBLE, main.getBinding().cardOptions.getVisibility());
        // Alpha is confirmed and removed while Gamma is cancelled, so only Alpha leaves the list
        // and enters the record.
        answer(main, 1, "com.a.alpha", Activity.RESULT_OK);
        answer(main, 1, "com.c.gamma", Activity.RESULT_CANCELED);
        assertEquals("Successfully uninstalled apps.", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Beta", "Gamma"), names(list));
        // After the batch Gamma sits at index 1, and because it was cancelled it must be unmarked
        // in both the adapter data and its row.
        assertFalse(installFragment(main).getAppListAdapter().apps.get(1).selected);
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.selection).getVisibility());
        assertEquals(List.of("com.a.alpha"), recorded(main));
        // The same uninstall adds Alpha under app_drop_list, which recorded() reads, and takes it
        // out of app_list.
        assertFalse(prefs().getString("app_list", "").contains("com.a.alpha"));
        // showCount rises by exactly one for the finished batch, and shownIn is this activity.
        assertEquals(1, ad.showCount);
        assertEquals(main, ad.shownIn);
        // The rows left behind can be marked again, each counted once.
        tap(list, 0);
        // Two rows remain and two taps give a count of 2, so selection left over from the batch
        // must not add to it.
        tap(list, 1);
        assertEquals("Uninstall (2)", main.getBinding().uninstallCount.getText().toString());
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.selection).getVisibility());
    }

    @Test
    public void batchGoesOnWhenTheScreenIsRecreatedWhileADialogIsOpen() throws Exception {
        installThree();
        // The controller is kept so the activity can be recreated in the middle of the batch.
        ActivityController<MainActivity> controller = launch();
        RecyclerView list = Device.installedList(controller.get());
        tap(list, 0);
        tap(list, 2);
        controller.get().getBinding().cardUninstall.performClick();
        idle();
        // Consumes Alpha's request, so the later Gamma request is the next one answer() finds.
        shadowOf(controller.get()).getNextStartedActivityForResult();
        // The screen turns while the dialog for Alpha is open; Alpha is uninstalled, then answers.
        shadowOf(controller.get().getPackageManager()).removePackage("com.a.alpha");
        // Recreation replaces the activity, and the new instance must still handle Alpha's result
        // and then ask about Gamma.
        controller.recreate();
        MainActivity main = controller.get();
        // The result is delivered straight to the new instance, as the platform does after
        // recreation.
        main.onActivityResult(1, Activity.RESULT_OK, null);
        idle();
        assertEquals(List.of("com.a.alpha"), recorded(main));
        answer(main, 1, "com.c.gamma", Activity.RESULT_OK);
        assertEquals(List.of("Beta"), names(Device.installedList(main)));
    }

    @Test
    public void recordingAnAppAgainKeepsOneEntry() throws Exception {
        installThree();
        // Beta is already recorded once, so uninstalling it again must replace that entry and
        // leave one.
        AppInfo earlier = new AppInfo("Beta", null, null, "com.b.beta", "0_1.0", "1 kB", 1000, 0, false, false);
        prefs().edit().putString("app_drop_list", new Gson().toJson(List.of(earlier))).commit();
        MainActivity main = start();
        RecyclerView list = Device.installedList(main);
        assertEquals(List.of("com.b.beta"), recorded(main));
        // Row 1 is Beta in the Alpha, Beta, Gamma order.
        tap(list, 1);
        main.getBinding().cardUninstall.performClick();
        idle();
        answer(main, 1, "com.b.beta", Activity.RESULT_OK);
        assertEquals(List.of("com.b.beta"), recorded(main));
    }

    @Test
    public void uninstallFromTheSheetRemovesTheRowAndRecordsTheApp() throws Exception {
        installThree();
        MainActivity main = start();
        RecyclerView list = Device.installedList(main);
        // Gamma is marked first, so the sheet path runs while a selection exists.
        tap(list, 2);
        // A long press opens the sheet, and its uninstall parks the package in pendingPackage and
        // asks the host with request code 2.
        openSheet(main, list, 1).binding.cardUninstall.performClick();
        idle();
        assertEquals("com.b.beta", MainActivity.pendingPackage);
        answer(main, 2, "com.b.beta", Activity.RESULT_OK);
        assertEquals(List.of("Alpha", "Gamma"), names(list));
        assertEquals(List.of("com.b.beta"), recorded(main));
        // Gamma, marked before Beta went, moved up a row: tapping it there unmarks it.
        tap(list, 1);
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.selection).getVisibility());
        assertTrue(MainActivity.pendingApps.isEmpty());
    }

    @Test
    public void everyThirdSheetResultShowsAnInterstitialUnlessUpgraded() throws Exception {
        installThree();
        c5.a_2 ad = c5.a_2.serve();
        MainActivity main = start();
        // Over three cancelled sheet uninstalls the show count reads 0, then 0, then 1 on the
        // third result.
        assertEquals("[0, 0, 1]", java.util.Arrays.toString(cancelThreeTimes(main, ad)));
        assertEquals(3, names(Device.installedList(main)).size());
        assertTrue(recorded(main).isEmpty());
        // Bought since (billing answers owned at the next start): the sixth result shows no ad.
        BillingProcessor.markOwned("app_drop_premium");
        c5.a_2 next = c5.a_2.serve();
        MainActivity upgraded = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // The newly served object still reaches the upgraded activity, and the check that follows
        // is that it is never shown.
        assertEquals(next, upgraded.adsProvider.interstitialAd);
        assertEquals("[0, 0, 0]", java.util.Arrays.toString(cancelThreeTimes(upgraded, next)));
    }

    /** Uninstalls the first row from its sheet three times, cancelling; returns the ad's show count after each. */
    private static int[] cancelThreeTimes(MainActivity main, c5.a_2 ad) throws Exception {
        // Each pass is cancelled, so the row stays at position 0 and every pass asks about
        // com.a.alpha.
        RecyclerView list = Device.installedList(main);
        int[] shown = new int[3];
        for (int i = 0; i < 3; i++) {
            openSheet(main, list, 0).binding.cardUninstall.performClick();
            idle();
            answer(main, 2, "com.a.alpha", Activity.RESULT_CANCELED);
            shown[i] = ad.showCount;
        }
        return shown;
    }

    @Test
    public void removeOnTheUninstalledTabDeletesTheRecord() throws Exception {
        // Two records and no installed packages, so the uninstalled tab lists the records in
        // stored order.
        AppInfo gone = new AppInfo("Gone", null, null, "com.gone", "0_1.0", "1 kB", 1000, 0, false, false);
        AppInfo old = new AppInfo("Old", null, null, "com.old", "0_1.0", "2 kB", 2000, 0, false, false);
        prefs().edit().putString("app_drop_list", new Gson().toJson(List.of(gone, old))).commit();
        MainActivity main = start();
        Device.installedList(main);
        RecyclerView dropped = uninstalledTab(main);
        assertEquals(List.of("Gone", "Old"), names(dropped));
        card(dropped, 0).performClick();
        idle();
        AppInfoSheet sheet = (AppInfoSheet) uninstallFragment(main).getChildFragmentManager().findFragmentByTag("AIF");
        // For a record, the sheet hides open and backup and labels its action Remove.
        assertEquals(View.GONE, sheet.binding.cardOpen.getVisibility());
        assertEquals(View.GONE, sheet.binding.cardBackup.getVisibility());
        assertEquals("Remove", sheet.binding.uText.getText().toString());
        sheet.binding.cardUninstall.performClick();
        idle();
        // Remove drops the record without asking the host to uninstall, and the last check
        // confirms no uninstall request was started.
        assertEquals(List.of("Old"), names(dropped));
        assertEquals(List.of("com.old"), recorded(main));
        ShadowActivity.IntentForResult last = shadowOf(main).getNextStartedActivityForResult();
        assertTrue(last == null || !Intent.ACTION_UNINSTALL_PACKAGE.equals(last.intent.getAction()));
    }

    @Test
    public void uninstalledTabShowsNewRecordsWithoutRestart() throws Exception {
        installThree();
        MainActivity main = start();
        RecyclerView list = Device.installedList(main);
        RecyclerView dropped = uninstalledTab(main);
        assertTrue(names(dropped).isEmpty());
        // Returns to the installed tab after the uninstalled tab's list has already been created,
        // so the new record must reach an existing list.
        main.getBinding().categoryLayout.cardInstall.performClick();
        idle();
        assertEquals(0, main.getBinding().viewPager.getCurrentItem());
        tap(list, 2);
        main.getBinding().cardUninstall.performClick();
        idle();
        answer(main, 1, "com.c.gamma", Activity.RESULT_OK);
        // The new record shows after the tab switch, without rebuilding the activity.
        assertEquals(List.of("Gamma"), names(uninstalledTab(main)));
    }

    private static void installThree() throws Exception {
        // Sizes 1000, 2000 and 3000 with no system apps; the list shows them as Alpha, Beta and
        // Gamma at positions 0 to 2.
        Device.install("Alpha", "com.a.alpha", 1000, false);
        Device.install("Beta", "com.b.beta", 2000, false);
        Device.install("Gamma", "com.c.gamma", 3000, false);
    }

    private static MainActivity start() {
        return launch().get();
    }

    private static ActivityController<MainActivity> launch() {
        // Goes through the intro's button, so isFirstTime is stored on the way, as on a real first
        // run.
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        intro.findViewById(R.id.getStarted).performClick();
        return Robolectric.buildActivity(MainActivity.class, shadowOf(intro).getNextStartedActivity()).setup();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("PREFERENCE_APP_DROP_1", Context.MODE_PRIVATE);
    }

    private static View card(RecyclerView list, int position) {
        // Only bound view holders are found, so a position that is not laid out gives null and
        // throws here.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.cardApp);
    }

    private static void tap(RecyclerView list, int position) {
        // A short click on the card toggles the row's selection.
        card(list, position).performClick();
        idle();
    }

    private static AppInfoSheet openSheet(MainActivity main, RecyclerView list, int position) {
        card(list, position).performLongClick();
        idle();
        // The sheet is a child fragment of the installed tab, found by its AIF tag after the
        // looper has run.
        return (AppInfoSheet) installFragment(main).getChildFragmentManager().findFragmentByTag("AIF");
    }

    /** The host's uninstall dialog: checks what was asked, removes the package on OK, answers. */
    private static void answer(MainActivity main, int requestCode, String packageName, int result) {
        // Takes the oldest unconsumed for-result start, so answers must come in the order the
        // activity asked.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, started.intent.getAction());
        assertEquals("package:" + packageName, started.intent.getDataString());
        // The host reports the outcome back only when EXTRA_RETURN_RESULT is true.
        assertTrue(started.intent.getBooleanExtra(Intent.EXTRA_RETURN_RESULT, false));
        assertEquals(requestCode, started.requestCode);
        if (result == Activity.RESULT_OK) {
            // Only a confirmed uninstall removes the package, so the package manager reflects the
            // outcome before the result arrives.
            shadowOf(main.getPackageManager()).removePackage(packageName);
        }
        shadowOf(main).receiveResult(started.intent, result, null);
        idle();
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Counts items through the adapter but reads them through view holders, so every item must
        // be laid out.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.appName)).getText().toString());
        }
        return names;
    }

    private static List<String> recorded(MainActivity main) {
        List<String> packages = new ArrayList<>();
        // Reads the record back through the app's own store rather than from the raw preference
        // string.
        for (AppInfo app : new app.data.AppListStore(main).load()) {
            packages.add(app.packageName);
        }
        return packages;
    }

    private static InstallFragment installFragment(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof InstallFragment) {
                return (InstallFragment) fragment;
            }
        }
        // Fails the test when no installed-tab fragment exists yet.
        throw new AssertionError("no Installed tab");
    }

    private static UninstallFragment uninstallFragment(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof UninstallFragment) {
                return (UninstallFragment) fragment;
            }
        }
        throw new AssertionError("no Uninstalled tab");
    }

    private static RecyclerView uninstalledTab(MainActivity main) {
        main.getBinding().categoryLayout.cardUninstalled.performClick();
        idle();
        assertEquals(1, main.getBinding().viewPager.getCurrentItem());
        // Switches the pager to tab 1 first, so the uninstalled tab's fragment and list exist.
        return (RecyclerView) uninstallFragment(main).getBinding().recyclerView;
    }
}
