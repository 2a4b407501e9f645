package upload;

import persistence.EventStore;

/** Stand-in for the transport library's uploader (outside code no registry serves): the store its upload metrics live in. */
public final class UploadWorker {
    public final EventStore metricsStore;

    public UploadWorker(EventStore metricsStore) {
        this.metricsStore = metricsStore;
    }
}
