/*
 * Undoes MenuClickListener: scale 1 restores the card's full size and square corners through
 * SidePanelAnimationListener, offset 0 returns the card to its place, and the overlay that caught
 * the tap is hidden.
 */
package app.main;

import android.view.View;

import com.privitor.uninstall.main.MainActivity;

public final class SidePanelCloseClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public SidePanelCloseClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // Animates the side panel with arguments 1 and 0, then hides the overlay.
        MainActivity activity = this.activity;
        activity.animateSidePanel(1.0f, 0.0f);
        activity.getBinding().topView.setVisibility(View.GONE);
    }
}
