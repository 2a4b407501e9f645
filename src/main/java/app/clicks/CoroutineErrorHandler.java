/*
 * Coroutine context element registered under CoroutineExceptionHandler.Key that writes uncaught
 * coroutine exceptions to the log under tag EXC, without rethrowing them.
 */
package app.clicks;

import android.util.Log;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public CoroutineErrorHandler() {
        super(CoroutineExceptionHandler.Key);
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable e) {
        Log.i("EXC", z8.e_2.k("Caught ", e));
    }
}
