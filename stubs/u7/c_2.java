// Stand-in for the review service's callback type (u7.c_2): the service answers a review request by
// calling onGetLaunchReviewFlowInfo with a bundle holding "confirmation_intent".
package u7;

import android.os.Bundle;

public abstract class c_2 {
    public abstract void onGetLaunchReviewFlowInfo(Bundle bundle);
}
