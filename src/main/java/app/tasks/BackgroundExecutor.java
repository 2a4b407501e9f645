package app.tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs every command on a pooled background thread, never on the caller's thread.
 */
public final class BackgroundExecutor implements Executor {

    public final ExecutorService pool = Executors.newCachedThreadPool();

    @Override
    public final void execute(Runnable command) {
        pool.execute(command);
    }
}
