package app.main;

import com.privitor.uninstall.main.MainActivity;

/**
 * The Runnable MainActivity.applySort posts once a sort option was chosen. target is that
 * MainActivity (kind 1, the only caller's); it closes the open sort options card.
 */
public final class SortOptionsCloseRunnable implements Runnable {
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        MainActivity mainActivity = (MainActivity) this.target;
        mainActivity.toggleSortOptions();
    }

    public SortOptionsCloseRunnable(Object obj, int n) {
        this.kind = n;
        this.target = obj;
    }
}
