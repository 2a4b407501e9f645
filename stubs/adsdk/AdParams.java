// Stand-in for the ad SDK's ad request (AdMob AdRequest) used for rewarded ads, with its builder.
// The app only ever sends default requests, so it carries nothing.
package adsdk;

public final class AdParams {
    public AdParams(Builder builder) {
    }

    public static final class Builder {
    }
}
