/*
 * Marks a tab as selected: sets its label to black, tints its icon white through tintIcon, swaps
 * in a selected drawable, then records this label and icon on the activity as its current textView
 * and imageView.
 */
package app.main;

import android.widget.ImageView;
import android.widget.TextView;

import com.privitor.uninstall.R;
import com.privitor.uninstall.main.MainActivity;
import androidx.core.content.ContextCompat;

public final class TabHighlightRunnable implements Runnable {
    public final TextView text;
    public final MainActivity activity;
    public final ImageView image;

    @Override
    public final void run() {
        TextView textView = this.text;
        MainActivity mainActivity = this.activity;
        ImageView imageView = this.image;
        textView.setTextColor(ContextCompat.getColor(mainActivity, R.color.black));
        mainActivity.tintIcon(imageView, R.color.white);
        // The drawable depends on the exact label text: only "Installed" gets the install
        // drawable, and any other label gets the delete drawable.
        imageView.setImageResource(textView.getText().equals("Installed") ? R.drawable.tab_install_selected
                : R.drawable.tab_delete_selected);
        // After run, the activity's imageView and textView fields point at this tab's views.
        mainActivity.imageView = imageView;
        mainActivity.textView = textView;
    }

    public TabHighlightRunnable(TextView textView, MainActivity mainActivity, ImageView imageView) {
        this.text = textView;
        this.activity = mainActivity;
        this.image = imageView;
    }
}
