// Stand-in for the store client library's queued service call (u7.e_2): a runs the call once the
// service is connected; an unchecked failure in it fails the task it completes.
package u7;

import completion.TaskCompletionSource;

public abstract class e_2 implements Runnable {
    public final TaskCompletionSource task;

    public e_2(TaskCompletionSource task) {
        this.task = task;
    }

    public abstract void a();

    @Override
    public final void run() {
        try {
            a();
        } catch (RuntimeException e) {
            task.setException(e);
        }
    }
}
