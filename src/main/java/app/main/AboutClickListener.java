package app.main;

import android.view.View;

import app.databinding.SettingsBinding;

public final class AboutClickListener implements View.OnClickListener {
    public final SettingsBinding binding;

    public AboutClickListener(SettingsBinding settingsBinding) {
        this.binding = settingsBinding;
    }

    /**
     * Shows the about details when they are hidden and hides them when they show.
     */
    @Override
    public final void onClick(View view) {
        SettingsBinding binding = this.binding;
        if (binding.aboutDetails.getVisibility() == View.VISIBLE) {
            binding.aboutDetails.setVisibility(View.GONE);
        } else {
            binding.aboutDetails.setVisibility(View.VISIBLE);
        }
    }
}
