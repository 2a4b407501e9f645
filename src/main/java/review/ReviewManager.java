package review;

import android.os.Handler;
import android.os.Looper;

/**
 * Holds the review client that talks to the store, and the main-thread handler that the review
 * flow's result receiver answers on.
 */
public final class ReviewManager {
    public final ReviewClient client;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public ReviewManager(ReviewClient client) {
        this.client = client;
    }
}
