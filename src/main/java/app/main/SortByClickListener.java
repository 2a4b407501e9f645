package app.main;

import android.view.View;

import com.privitor.uninstall.main.MainActivity;

public final class SortByClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public SortByClickListener(MainActivity mainActivity) {
        // Each tap flips the sort options panel, so a second tap undoes the first.
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.toggleSortOptions();
    }
}
