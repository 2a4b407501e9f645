/*
 * Passes a task to an OnFailureListener on the given executor, but only when the task did not
 * succeed. Successful tasks and a null listener are ignored. The call runs in an IndexedRunnable
 * built with this dispatcher, the task and the value 3.
 */
package app.tasks;

import java.util.concurrent.Executor;

import actions.IndexedRunnable;

public final class FailureDispatcher<ResultT> implements CompletionListener<ResultT> {

    public final OnFailureListener failureListener;

    public final Executor executor;

    public final Object lock = new Object();

    public FailureDispatcher(Executor executor,
                             OnFailureListener failureListener) {
        this.executor = executor;
        this.failureListener = failureListener;
    }

    @Override
    public final void onComplete(Task task) {
        // Do nothing if the Task was successful
        if (task.isSuccessful()) {
            return;
        }
        synchronized (lock) {
            if (this.failureListener == null) {
                return;
            }
        }

        // The failure callback is queued on the executor rather than run on the calling thread.
        executor.execute(new IndexedRunnable(this, task, 3, null));
    }

}
