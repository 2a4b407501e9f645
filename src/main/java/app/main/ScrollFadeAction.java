/*
 * When an animation ends, removes the top view from the layout only if the alpha stored at
 * construction is exactly zero; any other value leaves visibility unchanged.
 */
package app.main;

import android.view.View;

import anim.AnimationStopListener;
import com.privitor.uninstall.main.MainActivity;

public final class ScrollFadeAction implements AnimationStopListener {
    public final float alpha;
    public final MainActivity activity;

    public ScrollFadeAction(float alpha, MainActivity mainActivity) {
        this.alpha = alpha;
        this.activity = mainActivity;
    }

    @Override
    public final void onStop() {
        // Exact float comparison: only 0.0F qualifies, so 0.01F leaves the view in place.
        float alpha = this.alpha;
        MainActivity mainActivity = this.activity;
        // Once fully faded out, take the overlay out of the layout
        if (alpha == 0.0F) {
            mainActivity.getBinding().topView.setVisibility(View.GONE);
        }
    }
}
