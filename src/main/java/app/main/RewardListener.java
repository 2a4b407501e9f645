package app.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ProgressBar;
import android.widget.Toast;

import adrewards.EarnedReward;
import helpers.RewardEarnedHandler;
import helpers.RewardedAdLoader;
import rewardads.LoadedRewardAd;

import java.util.ArrayList;

public final class RewardListener implements RewardedAdLoader.Listener {
    public final HomeActivity activity;
    public final com.google.android.material.bottomsheet.a_2 dialog;
    public final RewardedAdLoader loader;
    public final ProgressBar progressBar;

    public RewardListener(com.google.android.material.bottomsheet.a_2 dialog, ProgressBar progressBar, RewardedAdLoader loader, HomeActivity homeActivity) {
        this.dialog = dialog;
        this.progressBar = progressBar;
        this.loader = loader;
        this.activity = homeActivity;
    }

    /**
     * Closes the dialog and hides the spinner (8 is View.GONE), then shows the loader's ad if one
     * is loaded. With no ad loaded, nothing is shown.
     */
    @Override
    public final void onAdDismissed(LoadedRewardAd ad) {
        this.dialog.dismiss();
        this.progressBar.setVisibility(8);
        RewardedAdLoader loader = this.loader;
        HomeActivity context = this.activity;
        LoadedRewardAd rewardAd = loader.rewardAd;
        if (rewardAd != null) {
            rewardAd.show(loader.hostActivity, new RewardEarnedHandler(context));
        }
    }

    /**
     * Ignores the reward's amount and type and only records that a reward was earned. Toast
     * duration 0 is LENGTH_SHORT.
     */
    @Override
    public final void onRewardEarned(EarnedReward rewardItem) {
        Context context = this.activity;
        SharedPreferences sharedPref = context.getSharedPreferences("PREFERENCE_APP_DROP_1", 0);
        new ArrayList();
        sharedPref.edit().putBoolean("isUserRewarded", true).apply();
        this.progressBar.setVisibility(8);
        Toast.makeText(this.activity, "Reward granted!", 0).show();
    }
}
