package app.events;

import android.view.View;

import com.privitor.uninstall.main.MainActivity;

/**
 * target is the MainActivity whose pager moves to its second page (kind is 1, the only caller's).
 */
public final class UninstalledCardClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = (MainActivity) this.target;
        // While the uninstall bar is visible the tap is ignored and the page stays put.
        if (mainActivity.getBinding().cardOptions.getVisibility() != View.VISIBLE) {
            mainActivity.getBinding().viewPager.setCurrentItem(1);
        }
    }

    public UninstalledCardClickListener(Object obj, int n) {
        this.kind = n;
        this.target = obj;
    }
}
