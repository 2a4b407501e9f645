package app.main;

import android.view.View;

import anim.AnimationStartListener;
import com.privitor.uninstall.main.MainActivity;

public final class SortOptionsAnimationListener implements AnimationStartListener {
    public final MainActivity activity;

    public SortOptionsAnimationListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Closing hides the sort options (ActionHideCallback), so opening shows them again as the card
     * starts to grow.
     */
    @Override
    public final void onStart() {
        this.activity.getBinding().cardSortOptions.setVisibility(View.VISIBLE);
    }
}
