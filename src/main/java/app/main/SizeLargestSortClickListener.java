/*
 * Handles a tap on the largest-size sort option by highlighting that label in the activity and
 * then sorting.
 */
package app.main;

import android.view.View;
import android.widget.TextView;

import com.privitor.uninstall.main.MainActivity;

import app.databinding.ActivityMainBinding;

public final class SizeLargestSortClickListener implements View.OnClickListener {
    public final ActivityMainBinding binding;
    public final MainActivity activity;

    public SizeLargestSortClickListener(MainActivity mainActivity, ActivityMainBinding sortSheetBinding) {
        this.activity = mainActivity;
        this.binding = sortSheetBinding;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        ActivityMainBinding binding = this.binding;
        TextView sizeLargest = binding.sizeLargest;
        activity.highlightSortOption(sizeLargest);
        // applySort receives the sizeLargest label's displayed text as its key, so that text must
        // stay in step with the cases applySort handles. The highlight is applied before sorting.
        activity.applySort(binding.sizeLargest.getText().toString());
    }
}
