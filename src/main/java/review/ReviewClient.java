/*
 * Holds the app's package name and a connection object built for the in-app review service from a
 * bind intent, a service class name, a shared logger and a constructor reference.
 */
package review;

import android.content.Context;
import android.content.Intent;

import u7.m;

public final class ReviewClient {
    public static final p2.a_2 logger = new p2.a_2("ReviewService");
    public final String packageName;
    public final m<u7.b_2> serviceConnection;

    public ReviewClient(Context context) {
        String packageName2 = context.getPackageName();
        this.packageName = packageName2;
        // setPackage limits the bind intent to a single package, so only that app's review service
        // can answer it.
        Intent intent = new Intent("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE").setPackage("com.android.vending");
        this.serviceConnection = new m<>(context, logger, "com.google.android.finsky.inappreviewservice.InAppReviewService", intent, u7.StoreReviewService::new);
    }
}
