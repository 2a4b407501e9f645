package encoding;

import java.io.IOException;

/** Stand-in for the transport library's object encoder (outside code no registry serves): writes one object's fields through the context. */
public interface ObjectEncoder<T> {
    void encode(T value, JsonEncodingContext context) throws IOException;
}
