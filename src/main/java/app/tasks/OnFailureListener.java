package app.tasks;

/**
 * Called with the stored exception once a Task has failed.
 */
public interface OnFailureListener {
    void onFailure(Exception e);
}
