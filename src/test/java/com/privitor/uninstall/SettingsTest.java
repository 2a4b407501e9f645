/*
 * Drives the intro screen and the main screen's settings panel through Robolectric, and checks the
 * preference flags and view state that each action leaves behind. Every test except the intro test
 * goes through start(). That helper marks the intro as seen, builds the intro, feeds the intent it
 * starts into MainActivity, and then runs the main looper for a second of fake time. The tests
 * read and seed preferences through the same file the app uses. State that outlives a single test
 * in the process is reset around each test: the static pending queue before it and the night mode
 * after it.
 */
package com.privitor.uninstall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ActivityMainBinding;
import app.databinding.SettingsBinding;
import com.privitor.uninstall.main.IntroActivity;
import com.privitor.uninstall.main.MainActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The intro and the settings side panel, each job run from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Before
    public void emptyQueue() {
        // pendingApps and pendingPackage are static on MainActivity, so entries left by an earlier
        // test would change what this one sees.
        MainActivity.pendingApps.clear();
        MainActivity.pendingPackage = "";
    }

    @After
    public void resetNightMode() {
        // The default night mode is process-wide, so the last choice made by the theme test would
        // otherwise carry into later tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    private static SharedPreferences prefs() {
        // This is the preferences file the app reads, and the tests seed and inspect isFirstTime,
        // theme and showApkSize through it.
        return RuntimeEnvironment.getApplication().getSharedPreferences("PREFERENCE_APP_DROP_1", Context.MODE_PRIVATE);
    }

    private static void idle() {
        // Runs the paused main looper forward by one second of fake time, so posted and delayed
        // tasks due within that second finish before the next assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Starts the launcher past the intro (marked as seen) and follows it to the main screen. */
    private static MainActivity start() {
        // commit() writes synchronously, so the flag is in place before the intro is built.
        prefs().edit().putBoolean("isFirstTime", false).commit();
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // Reuses the intent the intro started, so MainActivity receives exactly what the intro
        // handed over.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(intro).getNextStartedActivity()).setup().get();
        idle();
        return main;
    }

    @Test
    public void introShowsOnFirstRunOnly() {
        // On a first run isFirstTime is absent, so the intro shows its button, and clicking it
        // must store false.
        Robolectric.buildActivity(IntroActivity.class).setup().get().findViewById(R.id.getStarted).performClick();
        // The default here is true, so the check passes only if false was actually written.
        assertFalse(prefs().getBoolean("isFirstTime", true));
        // On a second run the intro must skip its layout (no getStarted view), finish itself and
        // start MainActivity directly.
        IntroActivity later = Robolectric.buildActivity(IntroActivity.class).setup().get();
        assertNull(later.findViewById(R.id.getStarted));
        assertTrue(later.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sidePanelOpensFromMenuAndClosesByBackOverlayAndCloseArea() {
        MainActivity main = start();
        ActivityMainBinding binding = main.getBinding();
        // null stands for the back key, and the other two are the dimming overlay and
        // binding.relative; each pass opens the panel and then closes it one of these ways.
        View[] closers = {null, binding.topView, binding.relative};
        for (View closer : closers) {
            binding.menu.performClick();
            idle();
            // In the open state the card is scaled to 0.85, pivoted on its right edge (pivotX
            // equals its width), given a radius and slid left by the width of binding.relative;
            // for example, a width of 300 gives translationX -300.
            assertEquals(0.85f, binding.card.getScaleX(), 0.001f);
            assertEquals(-binding.relative.getWidth(), binding.card.getTranslationX(), 0.5f);
            // Guards the translation check: with a zero width both values would be 0, and that
            // check would pass without proving anything.
            assertTrue(binding.relative.getWidth() > 0);
            assertTrue(binding.card.getRadius() > 0);
            assertEquals(binding.card.getWidth(), binding.card.getPivotX(), 0.5f);
            assertEquals(View.VISIBLE, binding.topView.getVisibility());
            if (closer == null) {
                // Back while the panel is open must close the panel rather than finish the
                // activity.
                main.onBackPressed();
            } else {
                closer.performClick();
            }
            idle();
            assertFalse(main.isFinishing());
            // In the closed state, scale, translation and radius return to rest and the overlay is
            // gone, so the next pass starts from the same state.
            assertEquals(1f, binding.card.getScaleX(), 0.001f);
            assertEquals(0f, binding.card.getTranslationX(), 0.001f);
            assertEquals(0f, binding.card.getRadius(), 0.001f);
            assertEquals(View.GONE, binding.topView.getVisibility());
        }
        // With the panel closed, back finishes the activity as usual.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /**
     * A night-mode change recreates every activity AppCompat still counts as live. Robolectric
     * keeps that static set across tests but resets their looper, so activities of earlier tests
     * are dropped from it first.
     */
    private static void forgetEarlierActivities() throws Exception {
        // The field is private, so it is made accessible first, and as a static field it is read
        // with a null receiver.
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
    }

    @Test
    public void themeChoiceSetsNightModeLabelAndStoredValueForNextStart() throws Exception {
        forgetEarlierActivities();
        prefs().edit().putBoolean("isFirstTime", false).commit();
        // Built without the intro, and the controller is kept so that controller.get() returns
        // whichever activity the night-mode change swapped in.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // With no stored theme, the label starts as AUTO.
        assertEquals("AUTO", controller.get().getBinding().settingsLayout.themeType.getText().toString());
        int[] choices = {R.id.dark, R.id.auto, R.id.light};
        int[] modes = {AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.MODE_NIGHT_NO};
        String[] labels = {"DARK", "AUTO", "LIGHT"};
        // Stored codes pair with the choices by index: dark 2, auto 1, light 0; the default -5
        // used below can only match a missing key.
        int[] stored = {2, 1, 0};
        // The radio button the dialog should show as checked starts at auto and then follows the
        // previous pick, so each reopen also proves the last choice was kept.
        int checked = R.id.auto;
        for (int i = 0; i < choices.length; i++) {
            // Fetched again on each pass because the previous choice may have recreated the
            // activity.
            MainActivity main = controller.get();
            main.getBinding().settingsLayout.themeLayout.performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            RadioGroup group = dialog.findViewById(R.id.radioGroup);
            assertEquals(checked, group.getCheckedRadioButtonId());
            // Checking a button alone must apply the choice and close the dialog, with no confirm
            // step.
            group.check(choices[i]);
            idle();
            assertFalse(dialog.isShowing());
            assertEquals(modes[i], AppCompatDelegate.getDefaultNightMode());
            assertEquals(stored[i], prefs().getInt("theme", -5));
            assertEquals(labels[i], controller.get().getBinding().settingsLayout.themeType.getText().toString());
            checked = choices[i];
        }
        // After LIGHT the theme switch reads unchecked, and a fresh activity built from the stored
        // 0 must show the same label and switch state.
        assertFalse(controller.get().getBinding().settingsLayout.theme.isChecked());
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("LIGHT", next.getBinding().settingsLayout.themeType.getText().toString());
        assertFalse(next.getBinding().settingsLayout.theme.isChecked());

        // Stores 2 while the process mode is follow-system, so a new start must read the stored
        // value itself, show DARK and set MODE_NIGHT_YES.
        prefs().edit().putInt("theme", 2).commit();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        assertEquals("DARK", start().getBinding().settingsLayout.themeType.getText().toString());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void apkSizeSwitchHidesAndShowsRowSizesAtOnce() throws Exception {
        // A single non-system app, so the list has a row at position 0.
        Device.install("Notes", "com.example.notes", 2_000_000, false);
        MainActivity main = start();
        RecyclerView list = Device.installedList(main);
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.appSize).getVisibility());
        SettingsBinding settings = main.getBinding().settingsLayout;
        // The switch starts on when showApkSize has never been stored.
        assertTrue(settings.showApkSize.isChecked());
        // Each click flips the switch, stores the new value, and must update rows already on
        // screen, not only rows bound later.
        settings.showApkSize.performClick();
        idle();
        // The default is the opposite of the expected value here and below, so a key that was
        // never written fails the check.
        assertFalse(prefs().getBoolean("showApkSize", true));
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.appSize).getVisibility());
        settings.showApkSize.performClick();
        idle();
        assertTrue(prefs().getBoolean("showApkSize", false));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.appSize).getVisibility());
    }

    @Test
    public void privacyRateAndAboutRows() {
        MainActivity main = start();
        SettingsBinding settings = main.getBinding().settingsLayout;
        settings.privacyPolicy.performClick();
        Intent privacy = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        // The privacy row opens the URL held in the privacy_policy string resource.
        assertEquals(Uri.parse(main.getString(R.string.privacy_policy)), privacy.getData());
        settings.rateApp.performClick();
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The rate row opens the market scheme for this package id.
        assertEquals("market://details?id=com.privitor.uninstall", rate.getDataString());

        // The about details start hidden and toggle on each click.
        assertEquals(View.GONE, settings.aboutDetails.getVisibility());
        settings.about.performClick();
        assertEquals(View.VISIBLE, settings.aboutDetails.getVisibility());
        settings.about.performClick();
        assertEquals(View.GONE, settings.aboutDetails.getVisibility());
    }
}
