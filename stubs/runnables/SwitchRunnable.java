package runnables;

import app.tasks.CompleteDispatcher;
import app.tasks.Task;

/**
 * Stand-in for the task library's posted listener call (outside code no registry serves). kind 6:
 * tells the CompleteDispatcher's listener that the task completed, if the listener is still set.
 */
public final class SwitchRunnable implements Runnable {
    public final Object target;
    public final Task task;
    public final int kind;

    public SwitchRunnable(Object target, Task task, int kind, Object extra) {
        this.target = target;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 6) {
            throw new IllegalStateException("Unknown kind " + kind);
        }
        CompleteDispatcher dispatcher = (CompleteDispatcher) target;
        synchronized (dispatcher.lock) {
            if (dispatcher.listener != null) {
                dispatcher.listener.onComplete(task);
            }
        }
    }
}
