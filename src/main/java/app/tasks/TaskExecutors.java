/*
 * Shared task executors: one posts to the main thread and is the default for Task's
 * single-argument addOnSuccessListener; the other is a background executor.
 */
package app.tasks;

public final class TaskExecutors {
    public static final MainThreadExecutor mainThreadExecutor = new MainThreadExecutor();
    public static final BackgroundExecutor backgroundExecutor = new BackgroundExecutor();
}
