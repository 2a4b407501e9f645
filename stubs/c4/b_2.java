package c4;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the view animator's builder (outside code no registry serves), under the machine
 * name the callers use: collects the animations of one view into the animator a.
 */
public final class b_2 {
    /** The animator being built. */
    public final g_2 a;
    private final View view;

    b_2(g_2 animator, View view) {
        this.a = animator;
        this.view = view;
    }

    /** Animates the view's layout height from one value to another. */
    public b_2 b(float from, float to) {
        ValueAnimator height = ValueAnimator.ofFloat(from, to);
        height.addUpdateListener(animation -> {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = (int) (float) animation.getAnimatedValue();
            view.setLayoutParams(params);
        });
        a.animators.add(height);
        return this;
    }

    /** Animates the named float property through the given values (one value: from the current one). */
    public b_2 c(String property, float... values) {
        a.animators.add(ObjectAnimator.ofFloat(view, property, values));
        return this;
    }

    /** Returns the animator that was built. */
    public g_2 a() {
        return a;
    }

    /** Builds and starts the animator. */
    public g_2 d() {
        g_2 animator = a();
        animator.b();
        return animator;
    }
}
