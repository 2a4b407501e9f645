/*
 * Holds the one-time outcome of an operation, either a result or an exception, and notifies
 * registered listeners. complete, result and exception are guarded by lock. setResult or
 * setException completes the task once and then flushes the listener queue outside the lock. The
 * add methods wrap each listener in a dispatcher that checks for success or failure and runs on
 * the chosen executor. Each add also flushes at once if the task is already complete.
 */
package app.tasks;

import callbacks.ListenerQueue;

import java.util.concurrent.Executor;

public final class Task<ResultT> {
    public boolean complete;
    public ResultT result;
    public Exception exception;
    public final Object lock = new Object();
    public final ListenerQueue listeners = new ListenerQueue();

    public final Task addOnFailureListener(Executor executor, OnFailureListener failureListener) {
        listeners.add(new FailureDispatcher<ResultT>(executor, failureListener));
        dispatchIfComplete();
        return this;
    }

    public final void setException(Exception exception) {
        synchronized (lock) {
            // A second completion, through either setter, throws IllegalStateException.
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            // setException(null) still completes the task, and isSuccessful then reports it as
            // successful with a null result.
            this.exception = exception;
        }
        // The queue is flushed after the lock is released, so dispatcher work never runs while the
        // task's lock is held.
        listeners.flush(this);
    }

    public final void setResult(ResultT result) {
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            this.result = result;
        }
        listeners.flush(this);
    }

    public final Task addOnSuccessListener(Executor executor, OnSuccessListener<? super ResultT> listener) {
        listeners.add(new SuccessDispatcher<>(executor, listener));
        dispatchIfComplete();
        return this;
    }

    public final Task addOnSuccessListener(OnSuccessListener<? super ResultT> listener) {
        // Uses the shared main-thread executor, so the listener runs on the main thread.
        addOnSuccessListener(TaskExecutors.mainThreadExecutor, listener);
        return this;
    }

    public final ResultT getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }

            if (exception != null) {
                // On a failed task, getResult throws a RuntimeExecutionException with the stored
                // exception as its cause.
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }
    }

    /**
     * Runs after every add, so a listener registered after completion is flushed right away.
     */
    public final void dispatchIfComplete() {
        synchronized (lock) {
            if (!complete) {
                return;
            }
        }

        listeners.flush(this);
    }

    public final boolean isSuccessful() {
        synchronized (lock) {
            boolean successful;
            // An incomplete task counts as not successful as well.
            if (complete && exception == null) {
                successful = true;
            } else {
                successful = false;
            }
            return successful;
        }
    }

}
