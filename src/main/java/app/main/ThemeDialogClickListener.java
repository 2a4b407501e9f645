/*
 * Opens the theme picker dialog. It builds a cancelable dialog from dialog_theme and preselects a
 * radio button from the saved theme code. It widens the dialog's window and clears its background
 * before showing it. Selection changes go to a ThemeChangeListener that holds the dialog and the
 * activity.
 */
package app.main;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;

import com.privitor.uninstall.R;
import com.privitor.uninstall.main.MainActivity;

import java.util.ArrayList;

public final class ThemeDialogClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ThemeDialogClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(1);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.dialog_theme);
        View findViewById = dialog.findViewById(R.id.radioGroup);
        RadioGroup radioGroup = (RadioGroup) findViewById;
        SharedPreferences sharedPref = activity.getSharedPreferences("PREFERENCE_APP_DROP_1", 0);
        new ArrayList();
        int theme = sharedPref.getInt("theme", 1);
        // Code 0 selects light and 1 selects auto. Any other value selects dark. When nothing is
        // saved, the default of 1 selects auto.
        radioGroup.check(theme != 0 ? theme != 1 ? R.id.dark : R.id.auto : R.id.light);
        // The listener is attached after check, so the preselection does not trigger a theme
        // change.
        radioGroup.setOnCheckedChangeListener(new ThemeChangeListener(dialog, activity));
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        // Copies the window's current attributes when a window exists, so only the width is
        // overridden.
        layoutParams.copyFrom(window == null ? null : window.getAttributes());
        layoutParams.width = -1;
        Window window2 = dialog.getWindow();
        if (window2 != null) {
            window2.setAttributes(layoutParams);
        }
        Window window3 = dialog.getWindow();
        if (window3 != null) {
            // A colour of 0 is fully transparent, so only the layout's own background shows.
            window3.setBackgroundDrawable(new ColorDrawable(0));
        }
        dialog.show();
    }
}
