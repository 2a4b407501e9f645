/*
 * Receives the review service's reply to one request sent by RequestReviewTask and completes that
 * request's task with the result.
 */
package review;

import android.app.PendingIntent;
import android.os.Bundle;

import completion.TaskCompletionSource;

public final class InstallCallback extends u7.c_2 {
    public final ReviewClient manager;
    public final p2.a_2 logger = new p2.a_2("OnRequestInstallCallback");
    public final TaskCompletionSource callback;

    public InstallCallback(ReviewClient reviewManager, TaskCompletionSource callback) {
        super();
        this.manager = reviewManager;
        this.callback = callback;
    }

    /**
     * The service's answer: the bundle's "confirmation_intent" becomes the review info that
     * completes the request's task.
     */
    @Override // u7.c_2
    public final void onGetLaunchReviewFlowInfo(Bundle bundle) {
        logger.log(4, "onGetLaunchReviewFlowInfo", new Object[0]);
        // If the bundle has no "confirmation_intent", PendingReviewInfo throws a
        // NullPointerException, so setResult is not reached.
        callback.setResult(new PendingReviewInfo((PendingIntent) bundle.getParcelable("confirmation_intent")));
    }
}
