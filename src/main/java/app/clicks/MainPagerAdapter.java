package app.clicks;

import androidx.fragment.app.x;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class MainPagerAdapter extends FragmentStateAdapter {
    public MainPagerAdapter(x fragmentManager, androidx.lifecycle.h lifecycle) {
        super(fragmentManager, lifecycle);
    }

    /**
     * The page count is fixed at two, whatever data exists.
     */
    @Override
    public final int c() {
        return 2;
    }
}
