/*
 * Applies a theme choice given as a string. It updates the settings label, sets AppCompat's
 * default night mode and stores a theme code in PREFERENCE_APP_DROP_1. Text that StringMatch
 * matches as light stores 0 and text matched as dark stores 2. Anything else, including unknown
 * text, means auto and stores 1.
 */
package app.main;

import android.content.SharedPreferences;

import com.privitor.uninstall.main.MainActivity;

import java.util.ArrayList;

import androidx.appcompat.app.AppCompatDelegate;
import textutil.StringMatch;

public final class ThemeApplier implements Runnable {
    public final MainActivity activity;
    public final String themeType;

    public ThemeApplier(String str, MainActivity mainActivity) {
        this.themeType = str;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        // Each branch leaves its pending edit here, so the single apply after the branches saves
        // whichever one ran.
        SharedPreferences.Editor putInt;
        String themeType = this.themeType;
        MainActivity activity = this.activity;
        if (StringMatch.matches(themeType, "light")) {
            activity.getBinding().settingsLayout.themeType.setText("LIGHT");
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            SharedPreferences sharedPref = activity.getSharedPreferences("PREFERENCE_APP_DROP_1", 0);
            new ArrayList();
            putInt = sharedPref.edit().putInt("theme", 0);
        } else if (StringMatch.matches(themeType, "dark")) {
            activity.getBinding().settingsLayout.themeType.setText("DARK");
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            SharedPreferences sharedPref2 = activity.getSharedPreferences("PREFERENCE_APP_DROP_1", 0);
            new ArrayList();
            putInt = sharedPref2.edit().putInt("theme", 2);
        } else {
            activity.getBinding().settingsLayout.themeType.setText("AUTO");
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            SharedPreferences sharedPref3 = activity.getSharedPreferences("PREFERENCE_APP_DROP_1", 0);
            new ArrayList();
            // Code 1 is also the default that ThemeDialogClickListener reads when nothing is
            // saved, so a fresh install shows auto.
            putInt = sharedPref3.edit().putInt("theme", 1);
        }
        putInt.apply();
    }
}
