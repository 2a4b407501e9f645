package app.main;

import android.view.View;
import android.widget.TextView;

import com.privitor.uninstall.main.MainActivity;

import databinding.SortSheetBinding;

public final class NameSortClickListener implements View.OnClickListener {
    public final SortSheetBinding binding;
    public final MainActivity activity;

    public NameSortClickListener(MainActivity mainActivity, SortSheetBinding sortSheetBinding) {
        this.activity = mainActivity;
        this.binding = sortSheetBinding;
    }

    /**
     * Marks the A to Z option and sorts by its displayed text, so the label doubles as the sort
     * key for applySort.
     */
    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        SortSheetBinding binding = this.binding;
        TextView nameAtoZ = binding.nameAtoZ;
        activity.highlightSortOption(nameAtoZ);
        activity.applySort(binding.nameAtoZ.getText().toString());
    }
}
