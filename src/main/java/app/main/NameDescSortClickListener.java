/*
 * Handles a tap on the Z-to-A name option: it highlights that label, then sorts using the label's
 * text.
 */
package app.main;

import android.view.View;
import android.widget.TextView;

import com.privitor.uninstall.main.MainActivity;

import app.databinding.ActivityMainBinding;

public final class NameDescSortClickListener implements View.OnClickListener {
    public final ActivityMainBinding binding;
    public final MainActivity activity;

    public NameDescSortClickListener(MainActivity mainActivity, ActivityMainBinding sortSheetBinding) {
        this.activity = mainActivity;
        this.binding = sortSheetBinding;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        ActivityMainBinding binding = this.binding;
        TextView nameZtoA = binding.nameZtoA;
        activity.highlightSortOption(nameZtoA);
        // The sort key is whatever text the nameZtoA label shows, so changing that string changes
        // the key that applySort receives. The highlight is applied before sorting.
        activity.applySort(binding.nameZtoA.getText().toString());
    }
}
