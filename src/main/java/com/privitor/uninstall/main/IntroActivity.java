package com.privitor.uninstall.main;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.main.IntroClickListener;

import com.privitor.uninstall.R;

/**
 * Launcher. Applies the stored theme, then shows the intro while "isFirstTime" is unset or true;
 * afterwards it opens MainActivity at once and closes itself.
 */
public final class IntroActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        SharedPreferences sharedPreferences = getSharedPreferences("PREFERENCE_APP_DROP_1", 0);
        // The stored theme (light 0, auto 1, dark otherwise) holds from the start, as ThemeApplier sets it.
        int theme = sharedPreferences.getInt("theme", 1);
        AppCompatDelegate.setDefaultNightMode(theme == 0 ? AppCompatDelegate.MODE_NIGHT_NO
                : theme == 1 ? AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM : AppCompatDelegate.MODE_NIGHT_YES);
        super.onCreate(bundle);
        if (!sharedPreferences.getBoolean("isFirstTime", true)) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_intro);
        findViewById(R.id.getStarted).setOnClickListener(new IntroClickListener(this));
    }
}
