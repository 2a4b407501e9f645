/*
 * Drives a rewarded ad requested from a bottom sheet. When the ad loads, it dismisses the sheet,
 * hides the progress bar and shows the ad in the loader's host activity through a
 * RewardEarnedHandler wrapping this listener. When a reward is earned, it sets isUserRewarded in
 * PREFERENCE_APP_DROP_1 and shows a toast.
 */
package app.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ProgressBar;
import android.widget.Toast;

import adrewards.EarnedReward;
import adsdk.AdError;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import helpers.RewardEarnedHandler;
import ads.RewardedAdLoader;
import rewardads.LoadedRewardAd;

import java.util.ArrayList;

public final class RewardListener implements RewardedAdLoader.Listener {
    public final HomeActivity activity;
    public final BottomSheetDialog dialog;
    public final RewardedAdLoader loader;
    public final ProgressBar progressBar;

    public RewardListener(BottomSheetDialog dialog, ProgressBar progressBar, RewardedAdLoader loader, HomeActivity homeActivity) {
        this.dialog = dialog;
        this.progressBar = progressBar;
        this.loader = loader;
        this.activity = homeActivity;
    }

    @Override
    public final void onAdLoaded(LoadedRewardAd ad) {
        this.dialog.dismiss();
        this.progressBar.setVisibility(8);
        RewardedAdLoader loader = this.loader;
        HomeActivity context = this.activity;
        LoadedRewardAd rewardAd = loader.rewardAd;
        // If the loader has no ad, nothing is shown and no reward can follow, even though the
        // sheet has already been dismissed.
        if (rewardAd != null) {
            rewardAd.show(loader.hostActivity, new RewardEarnedHandler(this));
        }
    }

    @Override
    public final void onRewardEarned(EarnedReward rewardItem) {
        Context context = this.activity;
        SharedPreferences sharedPref = context.getSharedPreferences("PREFERENCE_APP_DROP_1", 0);
        new ArrayList();
        // The flag is saved before the toast and is never cleared in this class.
        sharedPref.edit().putBoolean("isUserRewarded", true).apply();
        this.progressBar.setVisibility(8);
        Toast.makeText(this.activity, "Reward granted!", 0).show();
    }

    /**
     * No ad to show (e.g. no fill): hides the spinner so the reward button can be tapped again.
     */
    @Override
    public final void onAdFailedToLoad(AdError error) {
        this.progressBar.setVisibility(8);
    }
}
