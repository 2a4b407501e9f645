package app.main;

import android.view.View;
import android.widget.TextView;

import com.privitor.uninstall.main.MainActivity;

import databinding.SortSheetBinding;

public final class NameDescSortClickListener implements View.OnClickListener {
    public final SortSheetBinding binding;
    public final MainActivity activity;

    public NameDescSortClickListener(MainActivity mainActivity, SortSheetBinding sortSheetBinding) {
        this.activity = mainActivity;
        this.binding = sortSheetBinding;
    }

    /**
     * Marks the Z to A option, then sorts by its label text, so the label must stay in step with
     * applySort.
     */
    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        SortSheetBinding binding = this.binding;
        TextView nameZtoA = binding.nameZtoA;
        activity.highlightSortOption(nameZtoA);
        activity.applySort(binding.nameZtoA.getText().toString());
    }
}
