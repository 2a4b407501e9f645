// Stand-in for the ad SDK's load error (AdMob LoadAdError): a code and a message.
package adsdk;

public final class AdError {
    /** The SDK's code for "the network had no ad to give". */
    public static final int NO_FILL = 3;

    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdError{code=" + code + ", message=" + message + "}";
    }
}
