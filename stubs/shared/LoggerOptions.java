package shared;

/** Stand-in for the ad SDK's GASS logger options (outside code no registry serves). */
public final class LoggerOptions {
}
