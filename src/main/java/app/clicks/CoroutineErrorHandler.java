package app.clicks;

import android.util.Log;

import g9.s_2;

public final class CoroutineErrorHandler extends s8.a_2 implements s_2 {
    public CoroutineErrorHandler() {
        super(s_2.a_2.i);
    }

    /**
     * Failures from the app list loader are only logged, never rethrown.
     */
    @Override
    public final void H(Throwable e) {
        Log.i("EXC", z8.e_2.k("Caught ", e));
    }
}
