/*
 * The exception Task.getResult throws, wrapping the exception a failed task holds as its cause.
 */
package app.tasks;

public final class RuntimeExecutionException extends TaskException {

    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
