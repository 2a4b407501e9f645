/*
 * Sends one in-app review request when run. The base class receives the first task, while the
 * callback task goes to a new InstallCallback, which completes it when the service replies.
 */
package review;

import android.os.RemoteException;

import completion.TaskCompletionSource;

public final class RequestReviewTask extends u7.e_2 {
    public final ReviewClient manager;
    public final TaskCompletionSource callback;

    public RequestReviewTask(ReviewClient reviewManager, TaskCompletionSource task, TaskCompletionSource callback) {
        super(task);
        this.manager = reviewManager;
        this.callback = callback;
    }

    @Override // u7.e_2
    public final void a() {
        try {
            // keeps the RemoteException handler valid for the checked-exception check
            if (false) {
                throw (RemoteException) null;
            }
            ReviewClient manager = this.manager;
            manager.serviceConnection.k.y1(manager.packageName, r7.b_2.a(), new InstallCallback(this.manager, callback));
            return;
        } catch (RemoteException e) {
            // A failed remote call is logged with the package name and fails the callback task
            // with a RuntimeException that wraps the cause.
            ReviewClient.logger.c(e, "error requesting in-app review for %s", this.manager.packageName);
            callback.setException(new RuntimeException(e));
            return;
        }
    }
}
