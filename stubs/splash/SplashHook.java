package splash;

/** Stand-in for a library's startup hook type (outside code no registry serves): marks classes that supply providers at start. */
public interface SplashHook {
}
