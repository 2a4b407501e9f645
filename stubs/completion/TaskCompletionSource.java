// Stand-in for the task library's TaskCompletionSource (outside code no registry serves): the
// producer side of an app.tasks.Task. (b6.hk0 in the review code is the same class.)
package completion;

import app.tasks.Task;

/**
 * The producer side of a Task: whoever does the work completes task once, with a result or an
 * exception.
 */
public final class TaskCompletionSource<ResultT> {
    public final Task<ResultT> task = new Task<>();

    public final void setResult(ResultT result) {
        task.setResult(result);
    }

    public final void setException(Exception exception) {
        task.setException(exception);
    }
}
