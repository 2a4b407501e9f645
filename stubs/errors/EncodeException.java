package errors;

/** Stand-in for the transport library's encoding exception (outside code no registry serves): a value has no encoder. */
public final class EncodeException extends RuntimeException {
    public EncodeException(String message) {
        super(message);
    }
}
