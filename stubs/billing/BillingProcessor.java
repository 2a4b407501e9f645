// Stand-in for the store billing library (anjlab BillingProcessor) and the store behind it. No
// store runs here, so it answers UNPAID: it becomes ready, answers every purchase with an error,
// and owns nothing. Only a test's own call (markOwned) can make the store report a product owned.
package billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class BillingProcessor {
    /** The store's error code for a purchase that did not go through. */
    public static final int BILLING_RESPONSE_RESULT_ERROR = 6;

    /** What the store reports as owned: product id -> purchase time. Only markOwned adds to it. */
    static final Map<String, Long> ownedInStore = new HashMap<>();

    public final BillingHandler handler;
    public final PurchaseCache cache = new PurchaseCache();
    final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Connects to the store; the handler hears onBillingReady once the constructor has returned. */
    public BillingProcessor(Context context, BillingHandler handler) {
        this.handler = handler;
        mainHandler.post(handler::onBillingReady);
    }

    /** Starts a purchase; the store answers with an error, so nothing is bought. */
    public void purchase(Activity activity) {
        mainHandler.post(() -> handler.onBillingError(BILLING_RESPONSE_RESULT_ERROR,
                new IllegalStateException("No store: the purchase was not completed")));
    }

    /** For tests only: the store reports the product as owned from now on. */
    public static synchronized void markOwned(String productId) {
        ownedInStore.put(productId, System.currentTimeMillis());
    }

    /** For tests only: the store forgets every owned product. */
    public static synchronized void clearOwned() {
        ownedInStore.clear();
    }

    static synchronized Map<String, Long> ownedSnapshot() {
        return new HashMap<>(ownedInStore);
    }

    /** What the app hears from billing. */
    public interface BillingHandler {
        void onBillingError(int errorCode, Throwable error);

        void onBillingReady();

        void onProductPurchased(String productId);

        void onPurchaseHistoryRestored();
    }
}
