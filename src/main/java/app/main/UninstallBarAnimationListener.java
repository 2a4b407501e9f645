package app.main;

import android.view.View;

import anim.AnimationStartListener;
import com.privitor.uninstall.main.MainActivity;

public final class UninstallBarAnimationListener implements AnimationStartListener {
    public final MainActivity activity;

    public UninstallBarAnimationListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Shows the uninstall bar as it slides in, labelled with the number of marked apps, for
     * example "Uninstall (1)".
     */
    @Override
    public final void onStart() {
        MainActivity activity = this.activity;
        activity.getBinding().cardOptions.setVisibility(View.VISIBLE);
        activity.getBinding().uninstallCount.setText("Uninstall (" + MainActivity.pendingApps.size() + ")");
    }
}
