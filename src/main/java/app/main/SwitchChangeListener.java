package app.main;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.privitor.uninstall.main.MainActivity;
import com.suke.widget.SwitchButton;

import app.clicks.InstallFragment;
import app.clicks.UninstallFragment;

/**
 * Stores the APK size switch and rebinds both lists, so their rows show or hide the size at once.
 */
public final class SwitchChangeListener implements SwitchButton.OnCheckedChangeListener {
    public final MainActivity activity;

    public SwitchChangeListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onCheckedChanged(SwitchButton view, boolean isChecked) {
        MainActivity activity = this.activity;
        SharedPreferences sharedPref = activity.getSharedPreferences("PREFERENCE_APP_DROP_1", 0);
        sharedPref.edit().putBoolean("showApkSize", isChecked).apply();
        // Rows read the value on every bind. A list whose adapter is not set yet binds it later.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof InstallFragment && ((InstallFragment) fragment).appListAdapter != null) {
                ((InstallFragment) fragment).appListAdapter.notifyDataSetChanged();
            }
            if (fragment instanceof UninstallFragment && ((UninstallFragment) fragment).appListAdapter != null) {
                ((UninstallFragment) fragment).appListAdapter.notifyDataSetChanged();
            }
        }
    }
}
