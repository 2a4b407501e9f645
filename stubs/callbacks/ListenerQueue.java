// Stand-in for the task library's listener queue (outside code no registry serves), used by
// app.tasks.Task.
package callbacks;

import java.util.ArrayDeque;

import app.tasks.CompletionListener;
import app.tasks.Task;

/**
 * The dispatchers waiting on a task. flush hands each queued dispatcher the task once and drops
 * it, so a dispatcher added after completion runs on the next flush and none runs twice.
 */
public final class ListenerQueue {
    public final Object lock = new Object();
    public final ArrayDeque<CompletionListener> queue = new ArrayDeque<>();

    public final void add(CompletionListener listener) {
        synchronized (lock) {
            queue.add(listener);
        }
    }

    public final void flush(Task task) {
        while (true) {
            CompletionListener listener;
            synchronized (lock) {
                listener = queue.poll();
            }
            if (listener == null) {
                return;
            }
            listener.onComplete(task);
        }
    }
}
