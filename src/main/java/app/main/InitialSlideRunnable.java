package app.main;

import app.databinding.ActivityMainBinding;

public final class InitialSlideRunnable implements Runnable {
    public final ActivityMainBinding binding;

    public InitialSlideRunnable(ActivityMainBinding activityMainBinding) {
        this.binding = activityMainBinding;
    }

    /**
     * Posted on the card, so its size is known. The card then shrinks towards its right edge, and
     * sliding it left by an offset uncovers exactly that width of the side panel.
     */
    @Override
    public final void run() {
        ActivityMainBinding binding = this.binding;
        binding.card.setPivotX(binding.card.getWidth());
        binding.card.setPivotY(binding.card.getHeight() / 2.0F);
    }
}
