package encoding;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;

/**
 * Stand-in for the transport library's JSON encoding context (outside code no registry serves):
 * writes values, lists and objects with registered encoders as JSON; other types go to the
 * fallback encoder.
 */
public final class JsonEncodingContext {
    public final JsonWriter jsonWriter;
    public final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
    public final ObjectEncoder<Object> fallbackEncoder;
    public final boolean ignoreNullValues;

    /** valueEncoders is taken as the caller passes it but not used: no caller registers one. */
    public JsonEncodingContext(Writer writer, Map<Class<?>, ObjectEncoder<?>> objectEncoders,
                               Map<Class<?>, ValueEncoder<?>> valueEncoders, ObjectEncoder<Object> fallbackEncoder,
                               boolean ignoreNullValues) {
        this.jsonWriter = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    /** Writes one named field of the object being encoded. */
    public JsonEncodingContext add(String name, Object value) throws IOException {
        if (value == null && ignoreNullValues) {
            return this;
        }
        jsonWriter.name(name);
        return add(value);
    }

    /** Writes one value. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public JsonEncodingContext add(Object value) throws IOException {
        if (value == null) {
            jsonWriter.nullValue();
        } else if (value instanceof String) {
            jsonWriter.value((String) value);
        } else if (value instanceof Boolean) {
            jsonWriter.value((Boolean) value);
        } else if (value instanceof Number) {
            jsonWriter.value((Number) value);
        } else if (value instanceof Collection) {
            jsonWriter.beginArray();
            for (Object element : (Collection<?>) value) {
                add(element);
            }
            jsonWriter.endArray();
        } else if (objectEncoders.containsKey(value.getClass())) {
            jsonWriter.beginObject();
            ((ObjectEncoder) objectEncoders.get(value.getClass())).encode(value, this);
            jsonWriter.endObject();
        } else {
            jsonWriter.beginObject();
            fallbackEncoder.encode(value, this);
            jsonWriter.endObject();
        }
        return this;
    }

    /** Ends the document: pushes what was written to the underlying writer without closing it. */
    public void close() throws IOException {
        jsonWriter.flush();
    }
}
