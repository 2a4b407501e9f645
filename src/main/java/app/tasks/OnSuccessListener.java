package app.tasks;

/**
 * Called with the result once a Task has completed without an exception.
 */
public interface OnSuccessListener<ResultT> {
    void onSuccess(ResultT result);
}
