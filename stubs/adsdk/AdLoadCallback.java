// Stand-in for the ad SDK's load callback (AdMob AdLoadCallback): a load ends in exactly one of
// the two calls, on the main thread.
package adsdk;

public abstract class AdLoadCallback<AdT> {
    public abstract void onAdLoaded(AdT ad);

    public abstract void onAdFailedToLoad(AdError error);
}
