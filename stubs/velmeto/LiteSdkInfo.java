package velmeto;

/** Stand-in for the ad SDK's lite SDK version info (outside code no registry serves). */
public final class LiteSdkInfo {
}
