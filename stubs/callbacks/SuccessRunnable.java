// Stand-in for the task library's posted success call (outside code no registry serves), used by
// app.tasks.SuccessDispatcher.
package callbacks;

import app.tasks.SuccessDispatcher;
import app.tasks.Task;

/**
 * Runs on the dispatcher's executor: hands the task's result to the success listener.
 */
public final class SuccessRunnable implements Runnable {
    public final SuccessDispatcher dispatcher;
    public final Task task;

    public SuccessRunnable(SuccessDispatcher dispatcher, Task task) {
        this.dispatcher = dispatcher;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (dispatcher.lock) {
            if (dispatcher.successListener != null) {
                dispatcher.successListener.onSuccess(task.getResult());
            }
        }
    }
}
