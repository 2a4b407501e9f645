package model;

import encoding.ObjectEncoder;

import java.util.List;

/**
 * Stand-in for the transport library's batched log request (outside code no registry serves): the
 * log requests of one upload. ENCODER writes it as {"logRequest": [...]}.
 */
public final class BatchRequest {
    public static final ObjectEncoder<BatchRequest> ENCODER = (batch, context) -> context.add("logRequest", batch.logRequests);
    public final List<?> logRequests;

    public BatchRequest(List<?> logRequests) {
        this.logRequests = logRequests;
    }
}
