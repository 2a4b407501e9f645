package app.main;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.RadioGroup;

import com.privitor.uninstall.R;
import com.privitor.uninstall.main.MainActivity;

public final class ThemeChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final Dialog dialog;
    public final MainActivity activity;

    public ThemeChangeListener(Dialog dialog, MainActivity mainActivity) {
        this.dialog = dialog;
        this.activity = mainActivity;
    }

    /**
     * Closes the dialog, then applies the chosen theme on the main looper. Any button other than
     * light or dark means auto.
     */
    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        String themeType = checkedId == R.id.light ? "light" : checkedId == R.id.dark ? "dark" : "auto";
        this.dialog.dismiss();
        new Handler(Looper.getMainLooper()).post(new ThemeApplier(themeType, this.activity));
    }
}
