// Stand-in for the ad SDK's interstitial ad (AdMob InterstitialAd, here c5.a_2): static b loads
// one, e shows it. No ad network runs here, so every load answers "no fill" unless a test first
// queued an ad with serve(); the next load then delivers that ad to the app's callback.
package c5;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;

import adsdk.AdError;
import adsdk.AdLoadCallback;
import s4.e_2;

public final class a_2 {
    static final ArrayDeque<a_2> served = new ArrayDeque<>();

    /** How often the ad was shown, and where last. */
    public int showCount;
    public Activity shownIn;

    /** For tests: queues an interstitial for the next load and returns it. */
    public static synchronized a_2 serve() {
        a_2 ad = new a_2();
        served.add(ad);
        return ad;
    }

    /** For tests: drops the ads queued with serve() that no load took. */
    public static synchronized void clearServed() {
        served.clear();
    }

    /** Loads an interstitial; the answer comes later on the main thread. */
    public static void b(Activity activity, String adUnitId, e_2 request, AdLoadCallback<a_2> callback) {
        a_2 ad;
        synchronized (a_2.class) {
            ad = served.poll();
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ad != null) {
                callback.onAdLoaded(ad);
            } else {
                callback.onAdFailedToLoad(new AdError(AdError.NO_FILL, "No fill."));
            }
        });
    }

    /** Shows the ad over the activity. */
    public void e(Activity activity) {
        shownIn = activity;
        showCount++;
    }
}
