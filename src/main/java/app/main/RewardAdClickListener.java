package app.main;

import android.view.View;
import android.widget.ProgressBar;

import adsdk.AdParams;
import com.privitor.uninstall.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import ads.RewardedAdLoader;
import helpers.RewardedLoadCallback;
import rewarded.RewardedLoader;

/**
 * Starts one rewarded ad load per tap. The progress bar doubles as the in-flight flag, and the
 * result goes to RewardListener along with the dialog and bar.
 */
public final class RewardAdClickListener implements View.OnClickListener {
    public final ProgressBar progress;
    public final RewardedAdLoader adLoader;
    public final HomeActivity activity;
    public final BottomSheetDialog dialog;

    @Override
    public final void onClick(View view) {
        ProgressBar progressBar = this.progress;
        RewardedAdLoader adMob = this.adLoader;
        HomeActivity homeActivity = this.activity;
        BottomSheetDialog dialog = this.dialog;
        // A visible progress bar means a load is already running
        if (progressBar.getVisibility() != View.VISIBLE) {
            // Set before loading so repeated taps during the load do nothing.
            progressBar.setVisibility(View.VISIBLE);
            String adUnitId = homeActivity.getResources().getString(R.string.ad_admob_rewarded);
            RewardListener callback = new RewardListener(dialog, progressBar, adMob, homeActivity);
            AdParams.Builder builder = new AdParams.Builder();
            // Request built with default parameters only; the builder is never configured.
            AdParams request = new AdParams(builder);
            RewardedLoader.load(adMob.context, adUnitId, request, new RewardedLoadCallback(adMob, callback));
        }
    }

    public RewardAdClickListener(ProgressBar progressBar, RewardedAdLoader adMob, HomeActivity homeActivity,
            BottomSheetDialog dialog) {
        this.progress = progressBar;
        this.adLoader = adMob;
        this.activity = homeActivity;
        this.dialog = dialog;
    }
}
