// Stand-in for the billing library's local cache of owned products (part of the store billing
// stand-in, see BillingProcessor): reload copies what the store reports as owned.
package billing;

import java.util.HashMap;
import java.util.Map;

public final class PurchaseCache {
    /** Owned product id -> purchase time. */
    public final Map<String, Long> purchases = new HashMap<>();

    public void reload() {
        purchases.clear();
        purchases.putAll(BillingProcessor.ownedSnapshot());
    }
}
