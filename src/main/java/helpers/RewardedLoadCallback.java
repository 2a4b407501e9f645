/*
 * Stores the load outcome on the loader before telling the listener, so a listener that reads
 * loader.rewardAd sees the new value.
 */
package helpers;

import android.util.Log;

import ads.RewardedAdLoader;
import adsdk.AdError;
import adsdk.AdLoadCallback;
import rewardads.LoadedRewardAd;

/**
 * Receives the outcome of one rewarded-ad load: keeps the ad in the helper and tells the listener.
 */
public final class RewardedLoadCallback extends AdLoadCallback<LoadedRewardAd> {
    public final RewardedAdLoader loader;
    public final RewardedAdLoader.Listener listener;

    public RewardedLoadCallback(RewardedAdLoader loader, RewardedAdLoader.Listener listener) {
        this.loader = loader;
        this.listener = listener;
    }

    @Override
    public final void onAdLoaded(LoadedRewardAd ad) {
        loader.rewardAd = ad;
        listener.onAdLoaded(ad);
    }

    @Override
    public final void onAdFailedToLoad(AdError error) {
        Log.d("AdMob", "Rewarded ad failed to load: " + error.message);
        // Clearing the field means a failed reload leaves no earlier ad behind to show.
        loader.rewardAd = null;
        listener.onAdFailedToLoad(error);
    }
}
