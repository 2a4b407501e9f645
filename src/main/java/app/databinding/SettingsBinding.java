/*
 * Holds the side panel's views; the constructor stores each one unchanged, and none of them is
 * looked up or checked here.
 */
package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.suke.widget.SwitchButton;

/** Views of R.layout.settings (the side panel, included in activity_main as settingsLayout). */
public final class SettingsBinding {
    public final TextView about;
    /**
     * AboutClickListener flips this between VISIBLE and GONE on each tap.
     */
    public final LinearLayout aboutDetails;
    public final TextView privacyPolicy;
    public final TextView rateApp;
    /**
     * These toggles are SwitchButton views from the com.suke widget library, not platform
     * switches.
     */
    public final SwitchButton showApkSize;
    public final SwitchButton theme;
    public final LinearLayout themeLayout;
    public final TextView themeType;

    public SettingsBinding(TextView about, LinearLayout aboutDetails, TextView privacyPolicy, TextView rateApp,
            SwitchButton showApkSize, SwitchButton theme, LinearLayout themeLayout, TextView themeType) {
        this.about = about;
        this.aboutDetails = aboutDetails;
        this.privacyPolicy = privacyPolicy;
        this.rateApp = rateApp;
        this.showApkSize = showApkSize;
        this.theme = theme;
        this.themeLayout = themeLayout;
        this.themeType = themeType;
    }
}
