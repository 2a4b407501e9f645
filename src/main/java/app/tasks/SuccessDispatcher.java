/*
 * Passes a successful task to an OnSuccessListener on the given executor. Failed tasks and a null
 * listener are ignored. The call runs inside a SuccessRunnable that holds this dispatcher and the
 * task.
 */
package app.tasks;

import callbacks.SuccessRunnable;

import java.util.concurrent.Executor;

public final class SuccessDispatcher<ResultT> implements CompletionListener<ResultT> {

    public final OnSuccessListener<? super ResultT> successListener;

    public final Executor executor;

    public final Object lock = new Object();

    public SuccessDispatcher(Executor executor, OnSuccessListener<? super ResultT> listener) {
        this.executor = executor;
        this.successListener = listener;
    }

    @Override
    public final void onComplete(Task task) {
        // Do nothing if the Task failed
        if (!task.isSuccessful()) {
            return;
        }
        synchronized (lock) {
            if (this.successListener == null) {
                return;
            }
        }

        // Only a complete task with no exception reaches this line.
        executor.execute(new SuccessRunnable(this, task));
    }
}
