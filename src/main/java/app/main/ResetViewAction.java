package app.main;

import android.view.View;

import anim.AnimationStopListener;
import databinding.MainContentBinding;

public final class ResetViewAction implements AnimationStopListener {
    public final MainContentBinding view;

    @Override
    public final void onStop() {
        MainContentBinding binding = this.view;
        // Restores full opacity so the next fade starts from visible, while the view stays hidden
        // until then.
        binding.fadeView.setAlpha(1.0F);
        binding.fadeView.setVisibility(View.INVISIBLE);
    }

    public ResetViewAction(MainContentBinding binding) {
        this.view = binding;
    }
}
