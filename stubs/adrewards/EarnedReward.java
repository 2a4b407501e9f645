// Stand-in for the ad SDK's reward item (AdMob RewardItem): what watching a rewarded ad earns.
package adrewards;

public final class EarnedReward {
    public final String type;
    public final int amount;

    public EarnedReward(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }
}
