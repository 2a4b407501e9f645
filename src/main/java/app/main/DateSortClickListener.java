/*
 * Handles a tap on the date sort option by highlighting that label in the activity and then
 * sorting.
 */
package app.main;

import android.view.View;
import android.widget.TextView;

import com.privitor.uninstall.main.MainActivity;

import app.databinding.ActivityMainBinding;

public final class DateSortClickListener implements View.OnClickListener {
    public final ActivityMainBinding binding;
    public final MainActivity activity;

    public DateSortClickListener(MainActivity mainActivity, ActivityMainBinding sortSheetBinding) {
        this.activity = mainActivity;
        this.binding = sortSheetBinding;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        ActivityMainBinding binding = this.binding;
        TextView date = binding.date;
        activity.highlightSortOption(date);
        // The highlight runs before the sort. The key passed to applySort is the label's displayed
        // text, not a fixed constant, so that text and applySort must agree.
        activity.applySort(binding.date.getText().toString());
    }
}
