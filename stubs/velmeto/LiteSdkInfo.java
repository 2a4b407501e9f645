package velmeto;

/** Stand-in for the ad SDK's lite SDK version info (outside code no registry serves). */
public final class LiteSdkInfo {
    public final int version;

    public LiteSdkInfo(int version) {
        this.version = version;
    }
}
