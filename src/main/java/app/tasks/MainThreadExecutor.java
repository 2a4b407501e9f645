/*
 * Runs each submitted command on the main thread by posting it to a handler bound to the main
 * looper.
 */
package app.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {

    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void execute(Runnable command) {
        // post always queues the command, so it never runs inline, even when execute is called
        // from the main thread.
        handler.post(command);
    }

}
