package shared;

/** Stand-in for the ad SDK's GASS clearcut logger (outside code no registry serves): made with its options. */
public final class GassLogger {
    public GassLogger(LoggerOptions options) {
    }
}
