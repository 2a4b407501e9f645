package encoding;

import android.util.JsonWriter;

import java.io.IOException;

/** Stand-in for the transport library's value encoder (outside code no registry serves): writes one object as a single JSON value. */
public interface ValueEncoder<T> {
    void encode(T value, JsonWriter writer) throws IOException;
}
