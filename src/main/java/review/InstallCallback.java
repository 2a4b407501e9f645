package review;

import b6.hk0;

/**
 * Holds the manager and the callback passed in with the review request, and logs under its own
 * tag.
 */
public final class InstallCallback extends u7.c_2 {
    public final ReviewManager manager;
    public final p2.a_2 logger = new p2.a_2("OnRequestInstallCallback");
    public final hk0 callback;

    public InstallCallback(ReviewManager reviewManager, hk0 callback) {
        super();
        this.manager = reviewManager;
        this.callback = callback;
    }
}
