package ads;

import android.app.Activity;
import android.content.Context;

import adrewards.EarnedReward;
import adsdk.AdError;
import rewardads.LoadedRewardAd;

/**
 * The app's rewarded-ad helper: keeps the activity that loads and shows the ad, and the ad once a
 * load has delivered one.
 */
public final class RewardedAdLoader {
    public final Context context;
    public final Activity hostActivity;
    public LoadedRewardAd rewardAd;

    public RewardedAdLoader(Activity activity) {
        this.context = activity;
        this.hostActivity = activity;
    }

    /**
     * What the screen hears about one rewarded ad: onAdLoaded when a load delivered the ad
     * (the loading state ends), onRewardEarned once it was watched, onAdFailedToLoad when none
     * came.
     */
    public interface Listener {
        void onAdLoaded(LoadedRewardAd ad);

        void onRewardEarned(EarnedReward reward);

        void onAdFailedToLoad(AdError error);
    }
}
