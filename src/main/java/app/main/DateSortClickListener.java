package app.main;

import android.view.View;
import android.widget.TextView;

import com.privitor.uninstall.main.MainActivity;

import databinding.SortSheetBinding;

public final class DateSortClickListener implements View.OnClickListener {
    public final SortSheetBinding binding;
    public final MainActivity activity;

    public DateSortClickListener(MainActivity mainActivity, SortSheetBinding sortSheetBinding) {
        this.activity = mainActivity;
        this.binding = sortSheetBinding;
    }

    /**
     * Highlights the date option first, then sorts using its on-screen text as the key passed to
     * applySort.
     */
    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        SortSheetBinding binding = this.binding;
        TextView date = binding.date;
        activity.highlightSortOption(date);
        activity.applySort(binding.date.getText().toString());
    }
}
