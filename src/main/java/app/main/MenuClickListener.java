package app.main;

import android.view.View;

import app.databinding.ActivityMainBinding;
import com.privitor.uninstall.main.MainActivity;

public final class MenuClickListener implements View.OnClickListener {
    public final ActivityMainBinding binding;
    public final MainActivity activity;

    public MenuClickListener(ActivityMainBinding activityMainBinding, MainActivity mainActivity) {
        this.binding = activityMainBinding;
        this.activity = mainActivity;
    }

    /**
     * Shrinks the card and slides it left by the width of the side panel (its close row spans the
     * panel), then shows the overlay that closes the panel again when tapped.
     */
    @Override
    public final void onClick(View view) {
        ActivityMainBinding binding = this.binding;
        this.activity.animateSidePanel(0.85F, binding.relative.getWidth());
        binding.topView.setVisibility(View.VISIBLE);
    }
}
