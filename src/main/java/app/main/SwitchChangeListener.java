package app.main;

import com.privitor.uninstall.main.MainActivity;
import com.suke.widget.SwitchButton;

/**
 * Only holds the activity; no callback method is overridden here.
 */
public final class SwitchChangeListener implements SwitchButton.OnCheckedChangeListener {
    public final MainActivity activity;

    public SwitchChangeListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
