package review;

import android.app.PendingIntent;

/**
 * What the store answers to a review request: the intent that opens its review flow.
 */
public abstract class ReviewInfo {
    public abstract PendingIntent getPendingIntent();
}
