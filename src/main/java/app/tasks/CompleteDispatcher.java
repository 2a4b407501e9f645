/*
 * Passes a finished task to an OnCompleteListener on the given executor, whether the task
 * succeeded or failed. The listener reference is checked under lock, and the call itself is left
 * to a SwitchRunnable built with this dispatcher, the task and the value 6.
 */
package app.tasks;

import java.util.concurrent.Executor;

import runnables.SwitchRunnable;

public final class CompleteDispatcher<ResultT> implements CompletionListener<ResultT> {

    public final OnCompleteListener<ResultT> listener;

    public final Executor executor;
    public final Object lock = new Object();

    public CompleteDispatcher(Executor executor,
                              OnCompleteListener<ResultT> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(Task task) {
        synchronized (lock) {
            // If the listener is null, nothing is queued on the executor.
            if (this.listener == null) {
                return;
            }
        }

        executor.execute(new SwitchRunnable(this, task, 6, null));
    }

}
