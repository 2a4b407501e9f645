// Stand-in for the ad SDK's ad request (AdMob AdRequest) used for rewarded ads, with its builder.
// The app only ever sends default requests, so it carries nothing but the builder it came from.
package adsdk;

public final class AdParams {
    public final Builder builder;

    public AdParams(Builder builder) {
        this.builder = builder;
    }

    public static final class Builder {
    }
}
