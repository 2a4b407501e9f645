/*
 * Robolectric tests of the app sheet. Each one starts the app through the intro screen on a device
 * with two installed packages, then long-presses a row on the Installed tab to open the sheet.
 * They click the sheet's cards and check the started intents, toasts, copied files and
 * preferences. Static state outlives each test: billing ownership, MainActivity's pending fields
 * and the drop folder. reset and start clear that state so every test begins the same way.
 */
package com.privitor.uninstall;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.clicks.AppInfoSheet;
import app.clicks.InstallFragment;
import billing.BillingProcessor;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.privitor.uninstall.main.IntroActivity;
import com.privitor.uninstall.main.MainActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The app sheet and its actions, each from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class AppSheetTest {
    /**
     * The public Downloads folder that backups go to. start sets it and empties it.
     */
    private static File drop;

    /**
     * Billing ownership and MainActivity's pending fields are static. Without this reset, an
     * upgraded or half-finished test would leak into the next one.
     */
    @After
    public void reset() {
        BillingProcessor.clearOwned();
        MainActivity.pendingApps.clear();
        MainActivity.pendingPackage = "";
    }

    @Test
    public void longPressOpensTheSheetFullyExpandedWithTheAppDetails() throws Exception {
        // Position 0 is the Alpha row, as the name assertion shows.
        AppInfoSheet sheet = sheetFor(start(), 0);
        Dialog dialog = sheet.getDialog();
        assertTrue(dialog.isShowing());
        // design_bottom_sheet is the material dialog's sheet container, and its behavior reports
        // the expanded state.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(dialog.findViewById(R.id.design_bottom_sheet)).getState());
        assertEquals("Alpha", sheet.binding.appInfo.name.getText().toString());
        // The expected size text is the platform formatting of 1000 bytes, the length
        // Device.install gave Alpha's APK file.
        assertEquals(android.text.format.Formatter.formatFileSize(sheet.requireContext(), 1000), sheet.binding.appInfo.size.getText().toString());
        assertEquals(View.VISIBLE, sheet.binding.cardOpen.getVisibility());
        assertEquals(View.VISIBLE, sheet.binding.cardBackup.getVisibility());
        assertEquals("Uninstall", sheet.binding.uText.getText().toString());
    }

    @Test
    public void openLaunchesTheAppOrSaysNoAppFound() throws Exception {
        ComponentName launcher = new ComponentName("com.a.alpha", "com.a.alpha.Main");
        MainActivity main = start();
        // Only Alpha gets an activity with a MAIN and LAUNCHER filter. Beta has none, so its Open
        // click must fall back to the toast.
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(launcher, filter);
        click(sheetFor(main, 0).binding.cardOpen);
        // getNextStartedActivity also removes the intent from the queue, so the later null check
        // sees only what Beta's click started.
        assertEquals(launcher, shadowOf(main).getNextStartedActivity().getComponent());
        click(sheetFor(main, 1).binding.cardOpen);
        assertEquals("No app found!", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void backupWhenUpgradedCopiesTheApkByteForByte() throws Exception {
        // Ownership is marked before start because the app reads it at startup. The app then
        // stores isUpgraded in the preferences checked next.
        BillingProcessor.markOwned("app_drop_premium");
        MainActivity main = start();
        assertTrue(prefs().getBoolean("isUpgraded", false));
        // Replaces the blank APK with 70000 patterned bytes. A copy that truncates, pads or
        // reorders the data then fails the byte comparison.
        byte[] apk = writeApk(main, "com.a.alpha");
        click(sheetFor(main, 0).binding.cardBackup);
        assertArrayEquals(apk, Files.readAllBytes(new File(drop, "com.a.alpha_v0.apk").toPath()));
        assertEquals("Apk extracted to InternalStorage/Downloads/AppDrop", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backupNumbersTheNameWhenTheFileExists() throws Exception {
        BillingProcessor.markOwned("app_drop_premium");
        MainActivity main = start();
        byte[] apk = writeApk(main, "com.a.alpha");
        // Both the base name and its "-0" variant already exist. Backup has to pass over both,
        // land on "-1", and leave the old files' bytes untouched.
        drop.mkdirs();
        Files.write(new File(drop, "com.a.alpha_v0.apk").toPath(), new byte[] {1, 2, 3});
        Files.write(new File(drop, "com.a.alpha_v0-0.apk").toPath(), new byte[] {4, 5});
        click(sheetFor(main, 0).binding.cardBackup);
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(new File(drop, "com.a.alpha_v0.apk").toPath()));
        assertArrayEquals(apk, Files.readAllBytes(new File(drop, "com.a.alpha_v0-1.apk").toPath()));
    }

    @Test
    public void backupThatCannotReadTheApkSaysSoInsteadOfCrashing() throws Exception {
        BillingProcessor.markOwned("app_drop_premium");
        MainActivity main = start();
        // Deleting the source APK makes reading it fail. The toast then starts with the failure
        // prefix followed by the error text, and the test goes on without a crash.
        new File(main.getPackageManager().getPackageInfo("com.a.alpha", 0).applicationInfo.sourceDir).delete();
        click(sheetFor(main, 0).binding.cardBackup);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Apk extraction failed: "));
    }

    @Test
    public void shareOffersAPlainTextStoreLink() throws Exception {
        MainActivity main = start();
        click(sheetFor(main, 0).binding.cardShare);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Alpha: http://play.google.com/store/apps/details?id=com.a.alpha", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void playStoreOpensTheMarketPageOrTheWebPageWithoutAStoreApp() throws Exception {
        MainActivity main = start();
        // The first click runs without activity checks, so the market intent is recorded as
        // started.
        click(sheetFor(main, 0).binding.cardPlayStore);
        Intent market = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.a.alpha", market.getDataString());
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.a.alpha"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.browser";
        browser.activityInfo.name = "com.browser.Main";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(web, browser);
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent no
        // activity resolves. The market link now fails and the sheet falls back to the web page,
        // which resolves to the browser registered above.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(sheetFor(main, 0).binding.cardPlayStore);
        assertEquals(web.getDataString(), shadowOf(main).getNextStartedActivity().getDataString());
    }

    /** Starts the app past the intro on a device with Alpha and Beta installed. */
    private static MainActivity start() throws Exception {
        // Alpha's APK file is 1000 bytes and Beta's is 2000. Neither is a system app.
        Device.install("Alpha", "com.a.alpha", 1000, false);
        Device.install("Beta", "com.b.beta", 2000, false);
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        intro.findViewById(R.id.getStarted).performClick();
        // MainActivity is built from the intent the Get Started click produced, so it starts the
        // way the intro launched it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(intro).getNextStartedActivity()).setup().get();
        idle();
        drop = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "App Drop");
        File[] files = drop.listFiles();
        // Removes files left from earlier runs, so backup numbering starts from the base name.
        for (int i = 0; files != null && i < files.length; i++) {
            files[i].delete();
        }
        return main;
    }

    /**
     * Waits for the Installed list, long-presses the row's card, and returns the sheet that the
     * Installed tab added to its child fragment manager under the tag "AIF".
     */
    private static AppInfoSheet sheetFor(MainActivity main, int position) throws Exception {
        RecyclerView list = Device.installedList(main);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.cardApp).performLongClick();
        idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof InstallFragment) {
                return (AppInfoSheet) fragment.getChildFragmentManager().findFragmentByTag("AIF");
            }
        }
        throw new AssertionError("no Installed tab");
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static void idle() {
        // idleFor advances the clock by a second, so delayed posts run as well as those due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static android.content.SharedPreferences prefs() {
        // The preferences file where the app stores isUpgraded.
        return RuntimeEnvironment.getApplication().getSharedPreferences("PREFERENCE_APP_DROP_1", Context.MODE_PRIVATE);
    }

    /** Writes known bytes into the installed package's APK file and returns them. */
    private static byte[] writeApk(MainActivity main, String packageName) throws Exception {
        // Overwrites the APK at the package's sourceDir. Each byte is (i * 31 + i / 256) cut to 8
        // bits, so for i = 300: 9300 + 1 = 9301, and 9301 mod 256 = 85. 70000 is above 65536, so a
        // copy that uses any buffer of 64 KiB or less has to loop more than once.
        PackageInfo info = main.getPackageManager().getPackageInfo(packageName, 0);
        byte[] bytes = new byte[70000];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (i * 31 + i / 256);
        }
        Files.write(new File(info.applicationInfo.sourceDir).toPath(), bytes);
        return bytes;
    }
}
