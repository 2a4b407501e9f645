// Stand-in for the ad SDK's load error (AdMob LoadAdError): made with a code and a message; the
// app only reads the message.
package adsdk;

public final class AdError {
    /** The SDK's code for "the network had no ad to give". */
    public static final int NO_FILL = 3;

    public final String message;

    public AdError(int code, String message) {
        this.message = message;
    }
}
