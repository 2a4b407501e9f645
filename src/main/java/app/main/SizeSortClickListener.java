package app.main;

import android.view.View;
import android.widget.TextView;

import com.privitor.uninstall.main.MainActivity;

import databinding.SortSheetBinding;

public final class SizeSortClickListener implements View.OnClickListener {
    public final SortSheetBinding binding;
    public final MainActivity activity;

    public SizeSortClickListener(MainActivity mainActivity, SortSheetBinding sortSheetBinding) {
        this.activity = mainActivity;
        this.binding = sortSheetBinding;
    }

    /**
     * Highlights the option, then passes its visible label text to applySort, so editing that
     * label string changes the sort key.
     */
    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        SortSheetBinding binding = this.binding;
        TextView sizeLargest = binding.sizeLargest;
        activity.highlightSortOption(sizeLargest);
        activity.applySort(binding.sizeLargest.getText().toString());
    }
}
