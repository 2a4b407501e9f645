package upload;

import sync.LockGuard;

/** Stand-in for the transport library's scheduling section (outside code no registry serves): hands every pending job to the executor. */
public final class ScheduleSection implements LockGuard.Section {
    public final WorkScheduler scheduler;

    public ScheduleSection(WorkScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public Object call() {
        Runnable job;
        while ((job = scheduler.pending.poll()) != null) {
            scheduler.executor.execute(job);
        }
        return null;
    }
}
