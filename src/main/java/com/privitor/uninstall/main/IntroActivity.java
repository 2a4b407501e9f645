package com.privitor.uninstall.main;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.main.IntroClickListener;

import com.privitor.uninstall.R;

/**
 * Launcher. Shows the intro while "isFirstTime" is unset or true; afterwards it opens MainActivity
 * at once and closes itself.
 */
public final class IntroActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        SharedPreferences sharedPreferences = getSharedPreferences("PREFERENCE_APP_DROP_1", 0);
        if (!sharedPreferences.getBoolean("isFirstTime", true)) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_intro);
        findViewById(R.id.getStarted).setOnClickListener(new IntroClickListener(this));
    }
}
