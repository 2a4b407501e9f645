/*
 * Ends the intro when tapped. It stores isFirstTime as false in PREFERENCE_APP_DROP_1, starts
 * MainActivity and finishes the intro activity, so pressing back does not return to it. The flag
 * is written before MainActivity starts.
 */
package app.main;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.privitor.uninstall.main.IntroActivity;
import com.privitor.uninstall.main.MainActivity;

import java.util.ArrayList;

public final class IntroClickListener implements View.OnClickListener {
    public final IntroActivity activity;

    public IntroClickListener(IntroActivity introActivity) {
        this.activity = introActivity;
    }

    @Override
    public final void onClick(View view) {
        IntroActivity activity = this.activity;
        SharedPreferences sharedPref = activity.getSharedPreferences("PREFERENCE_APP_DROP_1", 0);
        new ArrayList();
        sharedPref.edit().putBoolean("isFirstTime", false).apply();
        activity.startActivity(new Intent(activity, (Class<?>) MainActivity.class));
        activity.finish();
    }
}
