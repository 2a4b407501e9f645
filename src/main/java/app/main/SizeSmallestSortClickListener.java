/*
 * Handles a tap on the smallest-size sort option the same way as the largest-size option: it
 * highlights the option first, then sorts.
 */
package app.main;

import android.view.View;
import android.widget.TextView;

import com.privitor.uninstall.main.MainActivity;

import app.databinding.ActivityMainBinding;

public final class SizeSmallestSortClickListener implements View.OnClickListener {
    public final ActivityMainBinding binding;
    public final MainActivity activity;

    public SizeSmallestSortClickListener(MainActivity mainActivity, ActivityMainBinding activityMainBinding) {
        this.activity = mainActivity;
        this.binding = activityMainBinding;
    }

    /**
     * Highlights the smallest-first option, then sorts by its label text.
     */
    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        ActivityMainBinding binding = this.binding;
        TextView sizeSmallest = binding.sizeSmallest;
        activity.highlightSortOption(sizeSmallest);
        // The sort key is the label's visible text, so changing that string in the layout changes
        // which sort applySort runs.
        activity.applySort(binding.sizeSmallest.getText().toString());
    }
}
