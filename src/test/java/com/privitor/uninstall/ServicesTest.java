/*
 * Starts MainActivity and checks the paths through billing, ads, the in-app review and the update
 * check, reading the outcome from preference flags, dialogs, toasts and log lines captured by
 * ShadowLog. Static state in BillingProcessor, RewardedLoader and c5.a_2 decides what a start or a
 * tap receives, so each test sets it up before launching, and setUp and tearDown clear it. start
 * is setup followed by one second of looper time, which lets the asynchronous service callbacks
 * run. tapBackup drives the long-press info dialog and returns the upgrade sheet only when one
 * newly appeared.
 */
package com.privitor.uninstall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;
import android.os.ResultReceiver;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import adrewards.EarnedReward;
import billing.BillingProcessor;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.sanojpunchihewa.updatemanager.UpdateManager;
import com.privitor.uninstall.main.MainActivity;
import rewardads.LoadedRewardAd;
import rewarded.RewardedLoader;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The services behind stand-ins (billing, ads, review, update), run from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    @Before
    public void setUp() {
        // The owned and served state is static; clearing it before and after each test stops a
        // purchase or a served object from carrying over.
        BillingProcessor.clearOwned();
        c5.a_2.clearServed();
        RewardedLoader.clearServed();
        MainActivity.pendingApps.clear();
        // pendingPackage and pendingApps are static on MainActivity and so survive between
        // activity instances.
        MainActivity.pendingPackage = "";
        ShadowLog.clear();
        prefs().edit().putBoolean("isFirstTime", false).commit();
    }

    @After
    public void tearDown() {
        BillingProcessor.clearOwned();
        c5.a_2.clearServed();
        RewardedLoader.clearServed();
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("PREFERENCE_APP_DROP_1", Context.MODE_PRIVATE);
    }

    private static void idle() {
        // One second of looper time, enough for the callbacks posted at start-up or after a tap to
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    private static boolean logged(String tag, String part) {
        // True if any message under the tag contains the text; the log is cleared in setUp, so
        // only this test's lines count.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(part)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void upgradeSheetPurchaseStaysUnpaid() {
        // Created but not yet idle: billing has not answered ready, so Upgrade only shows the error.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        MainActivity main = controller.get();
        assertEquals(View.VISIBLE, main.getBinding().upgrade.getVisibility());
        main.getBinding().upgrade.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // Opened from the crown, the sheet hides the reward option and only offers the purchase.
        assertEquals(View.GONE, sheet.findViewById(R.id.reward).getVisibility());
        sheet.findViewById(R.id.upgrade).performClick();
        // The purchase tap closes the sheet at once; the toast shows that no purchase was
        // attempted.
        assertFalse(sheet.isShowing());
        assertEquals("Error, please try again", ShadowToast.getTextOfLatestToast());

        controller.start().resume().visible();
        idle();
        main.getBinding().upgrade.performClick();
        sheet = ShadowDialog.getLatestDialog();
        // A tap on the sheet's root view dismisses it without purchasing.
        sheet.findViewById(R.id.rootView).performClick();
        assertFalse(sheet.isShowing());
        main.getBinding().upgrade.performClick();
        sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.upgrade).performClick();
        // With billing ready, the purchase goes through and ends in the error response logged
        // under "IAP", and isUpgraded stays false.
        idle();
        assertFalse(sheet.isShowing());
        assertTrue(logged("IAP", "Error code: " + BillingProcessor.BILLING_RESPONSE_RESULT_ERROR));
        assertFalse(prefs().getBoolean("isUpgraded", false));
    }

    @Test
    public void ownedPremiumHidesCrownAndInterstitial() {
        BillingProcessor.markOwned("app_drop_premium");
        // The first start finds the owned product and stores isUpgraded for the next one.
        start();
        assertTrue(prefs().getBoolean("isUpgraded", false));
        c5.a_2 ad = c5.a_2.serve();
        // The second start sees isUpgraded, hides the crown and holds the object served just
        // before it.
        MainActivity main = start();
        assertEquals(View.GONE, main.getBinding().upgrade.getVisibility());
        assertEquals(ad, main.adsProvider.interstitialAd);
        main.getBinding().cardUninstall.performClick();
        idle();
        // showCount stays 0 although the uninstall tap ran, so nothing was shown for the upgraded
        // user.
        assertEquals(0, ad.showCount);
    }

    @Test
    public void unfilledInterstitialIsOnlyLoggedAndTheBatchEndsWithoutIt() throws Exception {
        MainActivity unfilled = start();
        Device.installedList(unfilled);
        // Nothing was served, so the field stays null and the failure is only logged.
        assertNull(unfilled.adsProvider.interstitialAd);
        assertTrue(logged("AdMob", "Interstitial failed to load"));
        unfilled.getBinding().cardUninstall.performClick();
        idle();
        // The uninstall batch still completes and reports success without the interstitial.
        assertEquals("Successfully uninstalled apps.", ShadowToast.getTextOfLatestToast());
    }

    /** Opens the installed app's info sheet and taps Backup; returns the upgrade sheet if one shows. */
    private static Dialog tapBackup(MainActivity main, RecyclerView list) {
        Dialog before = ShadowDialog.getLatestDialog();
        // A long press on the first row's card opens the info dialog, tagged "AIF" in the child
        // manager of the first fragment.
        list.getChildAt(0).findViewById(R.id.cardApp).performLongClick();
        idle();
        DialogFragment info = (DialogFragment) main.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().findFragmentByTag("AIF");
        Dialog infoDialog = info.getDialog();
        infoDialog.findViewById(R.id.cardBackup).performClick();
        idle();
        Dialog latest = ShadowDialog.getLatestDialog();
        // The info dialog is dismissed each time, so the next call opens a fresh one.
        info.dismiss();
        idle();
        // A sheet counts only if it is neither the info dialog nor the dialog shown before the
        // call.
        return latest != infoDialog && latest != before ? latest : null;
    }

    @Test
    public void servedRewardUnlocksOneExtraction() throws Exception {
        Device.install("Notes", "com.example.notes", 4096, false);
        MainActivity main = start();
        RecyclerView list = Device.installedList(main);
        Dialog sheet = tapBackup(main, list);
        assertNotNull(sheet);
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.reward).getVisibility());
        // The copy is named from the package name and "_v0", and must not exist before a reward is
        // earned.
        File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "App Drop/com.example.notes_v0.apk");
        assertFalse(apk.exists());

        LoadedRewardAd ad = RewardedLoader.serve(new EarnedReward("coins", 1));
        // The first tap only shows the progress bar; the ad has been shown once only after the
        // second tap and an idle.
        sheet.findViewById(R.id.reward).performClick();
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.progress).getVisibility());
        sheet.findViewById(R.id.reward).performClick();
        idle();
        assertEquals(1, ad.showCount);
        assertFalse(logged("AdMob", "Rewarded ad failed"));
        assertFalse(sheet.isShowing());
        assertTrue(prefs().getBoolean("isUserRewarded", false));
        assertEquals("Reward granted!", ShadowToast.getTextOfLatestToast());

        // The next backup needs no sheet: it uses up isUserRewarded and copies all 4,096 bytes of
        // the APK.
        assertNull(tapBackup(main, list));
        assertFalse(prefs().getBoolean("isUserRewarded", true));
        assertEquals(4096, apk.length());
        // With the flag used up, the third backup asks again, so one reward buys exactly one
        // extraction.
        assertNotNull(tapBackup(main, list));
    }

    @Test
    public void noFillHidesProgressAndGrantsNothing() throws Exception {
        Device.install("Notes", "com.example.notes", 4096, false);
        MainActivity main = start();
        Dialog sheet = tapBackup(main, Device.installedList(main));
        ProgressBar progress = sheet.findViewById(R.id.progress);
        sheet.findViewById(R.id.reward).performClick();
        assertEquals(View.VISIBLE, progress.getVisibility());
        idle();
        // With nothing served the load fails: the progress bar hides, the sheet stays open and
        // nothing is granted.
        assertEquals(View.GONE, progress.getVisibility());
        assertTrue(sheet.isShowing());
        assertFalse(prefs().getBoolean("isUserRewarded", false));
        assertTrue(logged("AdMob", "Rewarded ad failed"));
        // The same sheet's purchase path ends in a logged billing error and no upgrade.
        sheet.findViewById(R.id.upgrade).performClick();
        idle();
        assertFalse(sheet.isShowing());
        assertTrue(logged("IAP", "Error code: "));
        assertFalse(prefs().getBoolean("isUpgraded", false));
    }

    @Test
    public void fifteenthLaunchStartsReviewFlow() {
        // Trace: start at 14 stores 15 with no review; the next start at 15 stores 16 and launches
        // the review flow.
        prefs().edit().putInt("ratingCount", 14).commit();
        MainActivity fourteenth = start();
        assertNull(shadowOf(fourteenth).getNextStartedActivity());
        MainActivity fifteenth = start();
        assertEquals(16, prefs().getInt("ratingCount", 0));
        Intent review = shadowOf(fifteenth).getNextStartedActivity();
        assertEquals(PlayCoreDialogWrapperActivity.class.getName(), review.getComponent().getClassName());
        assertNotNull(review.getParcelableExtra("confirmation_intent"));
        // Sending result 0 through the receiver finishes the flow, which logs under "OPS".
        ResultReceiver receiver = review.getParcelableExtra("result_receiver");
        receiver.send(0, null);
        idle();
        assertTrue(logged("OPS", "Comp"));
    }

    @Test
    public void reviewServiceFailureIsOnlyLogged() {
        // 15 means this start would request a review.
        prefs().edit().putInt("ratingCount", 15).commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        // Replaced between create and start, so the start's review request reaches a throwing call
        // instead of the connection.
        controller.get().reviewManager.client.serviceConnection.k = (packageName, extras, callback) -> {
            throw new android.os.RemoteException("service died");
        };
        controller.start().resume().visible();
        idle();
        // The failure is logged under "ReviewService" and no review activity is started.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        assertTrue(logged("ReviewService", "error requesting in-app review"));
    }

    @Test
    public void startRunsTheUpdateCheckInFlexibleMode() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // UpdateManager.n is read after the looper has run the start-up update check.
        UpdateManager first = UpdateManager.n;
        assertEquals(0, first.j);
        assertTrue(logged("InAppUpdateManager", "Checking for updates"));
        // A recreated screen gets its own update manager, not the destroyed screen's.
        controller.recreate();
        assertNotSame(first, UpdateManager.n);
    }
}
