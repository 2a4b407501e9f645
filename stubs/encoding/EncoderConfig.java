package encoding;

import errors.EncodeException;

import java.util.Map;

/**
 * Stand-in for the transport library's JSON encoder configuration (outside code no registry
 * serves): encoders by type, the fallback for types without one, and whether null fields are left
 * out.
 */
public final class EncoderConfig {
    /** The fallback of a config that knows no more types: any such value fails to encode. */
    public static final ObjectEncoder<Object> NO_ENCODER = (value, context) -> {
        throw new EncodeException("No encoder is registered for " + value.getClass().getCanonicalName());
    };
    public final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
    public final Map<Class<?>, ValueEncoder<?>> valueEncoders;
    public final ObjectEncoder<Object> fallbackEncoder;
    public final boolean ignoreNullValues;

    public EncoderConfig(Map<Class<?>, ObjectEncoder<?>> objectEncoders, Map<Class<?>, ValueEncoder<?>> valueEncoders,
                         ObjectEncoder<Object> fallbackEncoder, boolean ignoreNullValues) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }
}
