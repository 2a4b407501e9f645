package shared;

/** Stand-in for the ad SDK's event flag holder (outside code no registry serves): read before an event ping. */
public final class AdEventFlags {
    public static int flag;

    private AdEventFlags() {
    }
}
