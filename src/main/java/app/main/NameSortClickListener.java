/*
 * Handles a tap on the A-to-Z name option by highlighting that label and then sorting.
 */
package app.main;

import android.view.View;
import android.widget.TextView;

import com.privitor.uninstall.main.MainActivity;

import app.databinding.ActivityMainBinding;

public final class NameSortClickListener implements View.OnClickListener {
    public final ActivityMainBinding binding;
    public final MainActivity activity;

    public NameSortClickListener(MainActivity mainActivity, ActivityMainBinding sortSheetBinding) {
        this.activity = mainActivity;
        this.binding = sortSheetBinding;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        ActivityMainBinding binding = this.binding;
        TextView nameAtoZ = binding.nameAtoZ;
        activity.highlightSortOption(nameAtoZ);
        // The key is the text currently shown on nameAtoZ, not a constant. It must match one of
        // the values applySort handles, and the highlight happens first.
        activity.applySort(binding.nameAtoZ.getText().toString());
    }
}
