/*
 * Holds the main screen's views for the listeners and animation callbacks that reach them through
 * MainActivity.getBinding() or a reference they are given; the constructor only stores what it
 * receives and looks nothing up itself.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;

/**
 * Views of R.layout.activity_main, looked up by MainActivity.BindingFactory. Each field is named
 * after its view id; categoryLayout and settingsLayout hold the two included layouts.
 */
public final class ActivityMainBinding {
    public final CoordinatorLayout rootView;
    public final View barrier;
    /**
     * The content card that the side panel animation shrinks and slides; InitialSlideRunnable
     * pivots it on its right edge and SidePanelAnimationListener rounds its corners while it is
     * shrunk.
     */
    public final MaterialCardView card;
    /**
     * The uninstall bar: UninstallBarAnimationListener makes it visible, and while it is VISIBLE,
     * UninstalledCardClickListener ignores taps on the uninstalled tab.
     */
    public final MaterialCardView cardOptions;
    public final MaterialCardView cardSortBy;
    /**
     * SortOptionsAnimationListener makes this visible as the sort card starts to open.
     */
    public final LinearLayout cardSortOptions;
    public final MaterialCardView cardUninstall;
    public final CategoryLayoutBinding categoryLayout;
    public final TextView date;
    public final ConstraintLayout exploreLayout;
    public final ImageView menu;
    public final TextView nameAtoZ;
    public final TextView nameZtoA;
    /**
     * Its width is how far MenuClickListener slides the card, so it sets how much of the side
     * panel shows.
     */
    public final RelativeLayout relative;
    public final EditText search;
    public final SettingsBinding settingsLayout;
    /**
     * The text of this view and of sizeSmallest is the key that their click listeners pass to
     * applySort.
     */
    public final TextView sizeLargest;
    public final TextView sizeSmallest;
    public final RelativeLayout sortContainer;
    public final ImageView sortIcon;
    public final ImageView span;
    public final LinearLayout topOptions;
    /**
     * The overlay that MenuClickListener shows with the panel and SidePanelCloseClickListener
     * hides again.
     */
    public final View topView;
    /**
     * UninstallBarAnimationListener sets text such as "Uninstall (3)" here, taken from the size of
     * MainActivity.pendingApps.
     */
    public final TextView uninstallCount;
    public final ImageView upgrade;
    /**
     * Item 1 is the page that UninstalledCardClickListener switches to.
     */
    public final ViewPager2 viewPager;

    public ActivityMainBinding(CoordinatorLayout rootView, View barrier, MaterialCardView card,
            MaterialCardView cardOptions, MaterialCardView cardSortBy, LinearLayout cardSortOptions,
            MaterialCardView cardUninstall, CategoryLayoutBinding categoryLayout, TextView date,
            ConstraintLayout exploreLayout, ImageView menu, TextView nameAtoZ, TextView nameZtoA,
            RelativeLayout relative, EditText search, SettingsBinding settingsLayout, TextView sizeLargest,
            TextView sizeSmallest, RelativeLayout sortContainer, ImageView sortIcon, ImageView span,
            LinearLayout topOptions, View topView, TextView uninstallCount, ImageView upgrade,
            ViewPager2 viewPager) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.card = card;
        this.cardOptions = cardOptions;
        this.cardSortBy = cardSortBy;
        this.cardSortOptions = cardSortOptions;
        this.cardUninstall = cardUninstall;
        this.categoryLayout = categoryLayout;
        this.date = date;
        this.exploreLayout = exploreLayout;
        this.menu = menu;
        this.nameAtoZ = nameAtoZ;
        this.nameZtoA = nameZtoA;
        this.relative = relative;
        this.search = search;
        this.settingsLayout = settingsLayout;
        this.sizeLargest = sizeLargest;
        this.sizeSmallest = sizeSmallest;
        this.sortContainer = sortContainer;
        this.sortIcon = sortIcon;
        this.span = span;
        this.topOptions = topOptions;
        this.topView = topView;
        this.uninstallCount = uninstallCount;
        this.upgrade = upgrade;
        this.viewPager = viewPager;
    }
}
