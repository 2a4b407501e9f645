/*
 * Measures the sort card, saves its height in slideDistance as how far to slide, collapses the
 * card to zero height, then calls toggleSortOptions to start from that collapsed state.
 */
package app.main;

import android.view.ViewGroup;

import com.privitor.uninstall.main.MainActivity;

public final class CollapseRunnable implements Runnable {
    public final MainActivity activity;

    public CollapseRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        // Before the card's first layout pass getHeight returns 0, so this only records a usable
        // distance once the card has been measured.
        mainActivity.slideDistance = mainActivity.getBinding().cardSortOptions.getHeight();
        mainActivity.getBinding().cardSortOptions.getWidth();
        ViewGroup.LayoutParams framsortlayoutparams = mainActivity.getBinding().cardSortOptions.getLayoutParams();
        framsortlayoutparams.height = 0;
        mainActivity.getBinding().cardSortOptions.setLayoutParams(framsortlayoutparams);
        mainActivity.toggleSortOptions();
    }
}
