package app.main;

import anim.AnimationStartListener;
import com.privitor.uninstall.main.MainActivity;

/**
 * Runs when the side panel animation starts; scale is the size the card animates to.
 */
public final class SidePanelAnimationListener implements AnimationStartListener {
    public final float scale;
    public final MainActivity activity;

    public SidePanelAnimationListener(float scale, MainActivity mainActivity) {
        this.scale = scale;
        this.activity = mainActivity;
    }

    @Override
    public final void onStart() {
        MainActivity mainActivity = this.activity;
        // The shrunken card gets rounded corners; at full size they are square again.
        float radius = this.scale == 1.0F ? 0.0F : 16 * mainActivity.getResources().getDisplayMetrics().density;
        mainActivity.getBinding().card.setRadius(radius);
    }
}
