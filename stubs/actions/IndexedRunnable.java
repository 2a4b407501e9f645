package actions;

import app.tasks.FailureDispatcher;
import app.tasks.Task;

/**
 * Stand-in for the task library's posted listener call (outside code no registry serves). kind 3:
 * hands the failed task's exception to the FailureDispatcher's listener, if it is still set.
 */
public final class IndexedRunnable implements Runnable {
    public final Object target;
    public final Task task;
    public final int kind;

    public IndexedRunnable(Object target, Task task, int kind, Object extra) {
        this.target = target;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 3) {
            throw new IllegalStateException("Unknown kind " + kind);
        }
        FailureDispatcher dispatcher = (FailureDispatcher) target;
        synchronized (dispatcher.lock) {
            if (dispatcher.failureListener != null) {
                dispatcher.failureListener.onFailure(task.exception);
            }
        }
    }
}
