/*
 * Forwards a tap to the activity's scrollListsToTop. It holds only the activity and ignores which
 * view was tapped.
 */
package app.main;

import android.view.View;

import com.privitor.uninstall.main.MainActivity;

public final class ScrollToTopClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ScrollToTopClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        activity.scrollListsToTop();
    }
}
