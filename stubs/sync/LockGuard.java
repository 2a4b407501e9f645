package sync;

/** Stand-in for the transport library's synchronization guard (outside code no registry serves): runs a section while holding the store's lock. */
public interface LockGuard {
    Object runSection(Section section);

    /** Work that must run under the guard. */
    interface Section {
        Object call();
    }
}
