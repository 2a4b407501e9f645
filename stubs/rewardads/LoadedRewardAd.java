// Stand-in for the ad SDK's loaded rewarded ad (AdMob RewardedAd). Only a test can make one exist
// (rewarded.RewardedLoader.serve); showing it stands for the user watching it to the end, so the
// reward it carries is earned at once.
package rewardads;

import android.app.Activity;

import adrewards.EarnedReward;

public final class LoadedRewardAd {
    public final EarnedReward reward;
    public int showCount;

    public LoadedRewardAd(EarnedReward reward) {
        this.reward = reward;
    }

    public void show(Activity activity, OnRewardEarnedListener listener) {
        showCount++;
        listener.onUserEarnedReward(reward);
    }

    /** Stand-in for AdMob's OnUserEarnedRewardListener. */
    public interface OnRewardEarnedListener {
        void onUserEarnedReward(EarnedReward reward);
    }
}
