package helpers;

import ads.RewardedAdLoader;
import adrewards.EarnedReward;
import rewardads.LoadedRewardAd;

/**
 * Passes the reward of a watched ad on to the screen's listener.
 */
public final class RewardEarnedHandler implements LoadedRewardAd.OnRewardEarnedListener {
    public final RewardedAdLoader.Listener listener;

    public RewardEarnedHandler(RewardedAdLoader.Listener listener) {
        this.listener = listener;
    }

    @Override
    public final void onUserEarnedReward(EarnedReward reward) {
        listener.onRewardEarned(reward);
    }
}
