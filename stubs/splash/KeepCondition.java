package splash;

/** Stand-in for a library's enabled check (outside code no registry serves): answers whether its owner is enabled. */
public interface KeepCondition {
    boolean isEnabled();
}
