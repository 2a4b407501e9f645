// Stand-in for the ad SDK's rewarded-ad loader (AdMob RewardedAd.load). No ad network runs here,
// so every load answers "no fill" unless a test first queued an ad with serve(); the next load
// then delivers that ad to the app's callback.
package rewarded;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;

import adrewards.EarnedReward;
import adsdk.AdError;
import adsdk.AdLoadCallback;
import adsdk.AdParams;
import rewardads.LoadedRewardAd;

public final class RewardedLoader {
    static final ArrayDeque<LoadedRewardAd> served = new ArrayDeque<>();

    /** For tests: queues a rewarded ad carrying the reward for the next load and returns it. */
    public static synchronized LoadedRewardAd serve(EarnedReward reward) {
        LoadedRewardAd ad = new LoadedRewardAd(reward);
        served.add(ad);
        return ad;
    }

    /** For tests: drops the ads queued with serve() that no load took. */
    public static synchronized void clearServed() {
        served.clear();
    }

    /** Loads a rewarded ad; the answer comes later on the main thread. */
    public static void load(Context context, String adUnitId, AdParams request, AdLoadCallback<LoadedRewardAd> callback) {
        LoadedRewardAd ad;
        synchronized (RewardedLoader.class) {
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
}
