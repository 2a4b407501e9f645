package upload;

import sync.LockGuard;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Stand-in for the transport library's work initializer (outside code no registry serves): upload
 * jobs wait in pending until a ScheduleSection, run under guard, hands them to the executor.
 */
public final class WorkScheduler {
    public final LockGuard guard;
    public final Executor executor;
    public final ArrayDeque<Runnable> pending = new ArrayDeque<>();

    public WorkScheduler(LockGuard guard, Executor executor) {
        this.guard = guard;
        this.executor = executor;
    }
}
