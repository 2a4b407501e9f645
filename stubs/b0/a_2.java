package b0;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Stand-in for ContextCompat's colour and drawable look-ups under the machine names the callers use;
 * hands on to androidx.core.content.ContextCompat.
 */
public final class a_2 {
    /** The lock object the callers read before a look-up. */
    public static final Object a = new Object();

    private a_2() {
    }

    /** Drawable look-up. */
    public static final class b_2 {
        private b_2() {
        }

        public static Drawable b(Context context, int drawableRes) {
            return ContextCompat.getDrawable(context, drawableRes);
        }
    }

    /** Colour look-up. */
    public static final class c_2 {
        private c_2() {
        }

        public static int a(Context context, int colorRes) {
            return ContextCompat.getColor(context, colorRes);
        }
    }
}
