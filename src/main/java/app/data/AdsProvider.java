package app.data;

import android.app.Activity;

/**
 * Keeps the activity that shows interstitials and the interstitial once one has loaded (null
 * until then, or after a failed load).
 */
public final class AdsProvider {
    public final Activity activity;
    public c5.a_2 interstitialAd;

    public AdsProvider(Activity activity) {
        this.activity = activity;
    }
}
