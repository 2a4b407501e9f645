/*
 * Opens the private preference file that AppListStore and IntroActivity also read, so settings and
 * the stored app list share one file.
 */
package helpers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings store, "PREFERENCE_APP_DROP_1".
 */
public final class PreferenceHelper {
    public final SharedPreferences preferences;

    public PreferenceHelper(Context context) {
        this.preferences = context.getSharedPreferences("PREFERENCE_APP_DROP_1", Context.MODE_PRIVATE);
    }
}
