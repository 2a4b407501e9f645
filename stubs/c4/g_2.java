package c4;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

import anim.AnimationStartListener;
import anim.AnimationStopListener;

/**
 * Stand-in for a small view animator library (outside code no registry serves), under the machine
 * name the callers use: plays the animations its builder (b_2) collected together on android.animation.
 */
public final class g_2 {
    /** Duration in milliseconds. */
    public long b = 300L;
    /** Interpolator for every animation; null keeps the default. */
    public Interpolator c;
    /** Called when the animations start. */
    public AnimationStartListener e;
    /** Called when the animations end. */
    public AnimationStopListener f;
    final List<Animator> animators = new ArrayList<>();

    /** Starts a builder animating the given view. */
    public static b_2 a(View view) {
        return new b_2(new g_2(), view);
    }

    /** Starts all collected animations together. */
    public void b() {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.setDuration(b);
        if (c != null) {
            set.setInterpolator(c);
        }
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (e != null) {
                    e.onStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (f != null) {
                    f.onStop();
                }
            }
        });
        set.start();
    }
}
