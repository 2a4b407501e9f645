/*
 * Feeds a ViewPager2 with two pages. Since getItemCount is fixed at two, createFragment is asked
 * only for positions 0 and 1, and FragmentStateAdapter creates and restores those fragments
 * through the given manager and lifecycle.
 */
package app.clicks;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class MainPagerAdapter extends FragmentStateAdapter {
    public MainPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    /**
     * Page 0 is the installed apps, page 1 the uninstalled ones.
     */
    @Override
    public final Fragment createFragment(int position) {
        return position == 0 ? new InstallFragment() : new UninstallFragment();
    }

    @Override
    public final int getItemCount() {
        return 2;
    }
}
