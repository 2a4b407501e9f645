/*
 * One callback type used in two ways, and the owner must match the method called, or the cast
 * throws ClassCastException. migrate runs on a database as an event store operation: it clears
 * log_event_dropped, stamps last_metrics_upload_ms with the store clock's time and returns null.
 * onComplete handles a finished review request: on success it starts the Play Core dialog wrapper
 * and watches the resulting flow.
 */
package app.main;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.util.Log;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import completion.TaskCompletionSource;
import persistence.EventStore;
import review.ReviewInfo;
import review.ReviewResultReceiver;
import review.ReviewManager;
import app.tasks.CompleteDispatcher;
import app.tasks.MainThreadExecutor;
import app.tasks.OnCompleteListener;
import app.tasks.Task;
import app.tasks.TaskExecutors;

// Shared callback class: the owner is either the event store or the activity that requested a review.
public final class ReviewLaunchListener implements OnCompleteListener, EventStore.Operation {
    public final Object owner;

    public ReviewLaunchListener(Object obj) {
        this.owner = obj;
    }

    @Override
    public final Object migrate(Object obj) {
        EventStore eventStore = (EventStore) this.owner;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        sQLiteDatabase.compileStatement("DELETE FROM log_event_dropped").execute();
        sQLiteDatabase.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.clock.getTime()).execute();
        return null;
    }

    @Override
    public final void onComplete(Task task) {
        HomeActivity homeActivity = (HomeActivity) this.owner;
        // A failed request does nothing, with no dialog and no log entry.
        if (task.isSuccessful()) {
            Object result = task.getResult();
            ReviewInfo reviewInfo = (ReviewInfo) result;
            Log.i("OPS", "Result");
            ReviewManager manager = homeActivity.reviewManager;
            Intent intent = new Intent(homeActivity, PlayCoreDialogWrapperActivity.class);
            // The wrapper receives the review's pending intent and a receiver built on the
            // manager's handler. That receiver holds completionSource, whose task reviewFlow is
            // watched below.
            intent.putExtra("confirmation_intent", reviewInfo.getPendingIntent());
            TaskCompletionSource completionSource = new TaskCompletionSource();
            intent.putExtra("result_receiver", new ReviewResultReceiver((Handler) manager.handler, completionSource));
            homeActivity.startActivity(intent);
            Task reviewFlow = (Task) completionSource.task;
            CompletionLogger completionLogger = CompletionLogger.INSTANCE;
            MainThreadExecutor executor = TaskExecutors.mainThreadExecutor;
            // Completion goes to the completion logger and failure goes to FailureLogger, both on
            // the main-thread executor.
            reviewFlow.listeners.add(new CompleteDispatcher<>(executor, completionLogger));
            reviewFlow.dispatchIfComplete();
            reviewFlow.addOnFailureListener(executor, FailureLogger.instance);
        }
    }
}
