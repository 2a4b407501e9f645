package app.tasks;

/**
 * Unchecked exception raised by the task classes; carries the cause that made a task fail.
 */
public class TaskException extends RuntimeException {

    public TaskException(Throwable cause) {
        super(cause);
    }
}
