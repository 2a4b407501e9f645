// Stand-in for the store's in-app review service itself. It answers every request with review
// info: a "confirmation_intent" that opens the requesting app's store page.
package u7;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public final class StoreReviewService implements b_2 {
    public final Context context;

    public StoreReviewService(Context context) {
        this.context = context;
    }

    @Override
    public void y1(String packageName, Bundle extras, c_2 callback) {
        Intent review = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        Bundle answer = new Bundle();
        answer.putParcelable("confirmation_intent", PendingIntent.getActivity(context, 0, review, PendingIntent.FLAG_IMMUTABLE));
        callback.onGetLaunchReviewFlowInfo(answer);
    }
}
