/*
 * When an animation stops, restores the top view to full opacity while hiding it, so a later show
 * starts opaque instead of at the faded alpha.
 */
package app.main;

import android.view.View;

import anim.AnimationStopListener;
import app.databinding.ActivityMainBinding;

public final class ResetViewAction implements AnimationStopListener {
    public final ActivityMainBinding view;

    @Override
    public final void onStop() {
        ActivityMainBinding binding = this.view;
        // Alpha is reset before visibility so the hidden view carries no leftover fade.
        binding.topView.setAlpha(1.0F);
        binding.topView.setVisibility(View.INVISIBLE);
    }

    public ResetViewAction(ActivityMainBinding binding) {
        this.view = binding;
    }
}
