package shared;

/** Stand-in for the ad SDK's GASS clearcut logger (outside code no registry serves): holds the options it was made with. */
public final class GassLogger {
    public final LoggerOptions options;

    public GassLogger(LoggerOptions options) {
        this.options = options;
    }
}
