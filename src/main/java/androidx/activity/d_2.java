package androidx.activity;

import com.privitor.uninstall.main.MainActivity;

/**
 * App code under the machine name MainActivity.applySort uses: the Runnable it posts once a sort
 * option was chosen. target is that MainActivity (kind 1, the only caller's); it closes the open
 * sort options card.
 */
public final class d_2 implements Runnable {
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        MainActivity mainActivity = (MainActivity) this.target;
        mainActivity.toggleSortOptions();
    }

    public d_2(Object obj, int n) {
        this.kind = n;
        this.target = obj;
    }
}
