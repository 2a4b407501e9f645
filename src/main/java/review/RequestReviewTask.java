package review;

import android.os.RemoteException;

import b6.hk0;

/**
 * Sends one review request for the manager's package and reports a remote failure to the callback.
 */
public final class RequestReviewTask extends u7.e_2 {
    public final ReviewManager manager;
    public final hk0 callback;

    public RequestReviewTask(ReviewManager reviewManager, hk0 task, hk0 callback) {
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
            ReviewManager manager = this.manager;
            manager.serviceConnection.k.y1(manager.packageName, r7.b_2.a(), new InstallCallback(this.manager, callback));
            return;
        } catch (RemoteException e) {
            // The failure is logged with the package name, then handed to the callback wrapped in
            // a RuntimeException.
            ReviewManager.logger.c(e, "error requesting in-app review for %s", this.manager.packageName);
            callback.f(new RuntimeException(e));
            return;
        }
    }
}
