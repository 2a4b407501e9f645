/*
 * The callback that each Task dispatcher implements; it receives the finished task.
 */
package app.tasks;

public interface CompletionListener<ResultT> {
    void onComplete(Task task);
}
