package app.data;

import android.util.Log;

import adsdk.AdError;
import adsdk.AdLoadCallback;

/**
 * Receives the outcome of one interstitial load and stores it in the provider.
 */
public final class AdsLoadCallback extends AdLoadCallback<c5.a_2> {
    public final AdsProvider provider;

    public AdsLoadCallback(AdsProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void onAdLoaded(c5.a_2 ad) {
        provider.interstitialAd = ad;
    }

    @Override
    public final void onAdFailedToLoad(AdError error) {
        Log.d("AdMob", "Interstitial failed to load: " + error.message);
        provider.interstitialAd = null;
    }
}
