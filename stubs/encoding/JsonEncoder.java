package encoding;

/** Stand-in for the transport library's JSON data encoder (outside code no registry serves): holds its configuration. */
public final class JsonEncoder {
    public final EncoderConfig config;

    public JsonEncoder(EncoderConfig config) {
        this.config = config;
    }
}
