// Stand-in for the ad SDK's reward item (AdMob RewardItem): what watching a rewarded ad earns.
// The app only records that a reward was earned, so its type and amount are not kept.
package adrewards;

public final class EarnedReward {
    public EarnedReward(String type, int amount) {
    }
}
