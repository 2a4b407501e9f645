// Stand-in for the ad SDK's ad request (AdMob AdRequest, here s4.e_2) used for interstitials, and
// its builder s4.e_2.a_2. The app only sends default requests.
package s4;

public final class e_2 {
    public e_2(a_2 builder) {
    }

    public static final class a_2 {
    }
}
