/*
 * Review info wrapping the non-null PendingIntent that launches the review flow, with equality
 * defined by that intent.
 */
package review;

import android.app.PendingIntent;

public final class PendingReviewInfo extends ReviewInfo {
    public final PendingIntent pendingIntent;

    public PendingReviewInfo(PendingIntent pendingIntent) {
        if (pendingIntent == null) {
            throw new NullPointerException("Null pendingIntent");
        }
        this.pendingIntent = pendingIntent;
    }

    @Override // review.ReviewInfo
    public final PendingIntent getPendingIntent() {
        return this.pendingIntent;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any ReviewInfo whose pending intent is equal counts as equal, not just this class.
        if (obj instanceof ReviewInfo) {
            return this.pendingIntent.equals(((ReviewInfo) obj).getPendingIntent());
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Equal intents give equal hashes, which matches equals, and the XOR only mixes in a fixed
        // constant.
        return this.pendingIntent.hashCode() ^ 1000003;
    }

    @Override // java.lang.Object
    public final String toString() {
        String valueOf = String.valueOf(this.pendingIntent);
        // The extra capacity of 26 is the 25 characters of "ReviewInfo{pendingIntent=" plus the
        // closing brace.
        return new StringBuilder(valueOf.length() + 26).append("ReviewInfo{pendingIntent=").append(valueOf).append("}").toString();
    }
}
