package app.tasks;

/**
 * Called once a Task has a result or an exception. ResultT does not appear in the signature.
 */
public interface OnCompleteListener<ResultT> {

    /**
     * Called when the Task completes.
     */
    void onComplete(Task task);
}
