package json;

import java.util.Map;
import java.util.function.Function;

/**
 * How values become JSON: an object encoder gives an object's fields by name, a value encoder its
 * string form; classes with neither go to the fallback encoder.
 */
public final class EncoderConfig {
    public final Map<Class<?>, Function<Object, Map<String, ?>>> objectEncoders;
    public final Map<Class<?>, Function<Object, String>> valueEncoders;
    public final Function<Object, Map<String, ?>> fallbackEncoder;
    public final boolean ignoreNullValues;

    /**
     * Keeps the maps as given, without copying, so later changes to them show through here.
     */
    public EncoderConfig(Map<Class<?>, Function<Object, Map<String, ?>>> objectEncoders, Map<Class<?>, Function<Object, String>> valueEncoders, Function<Object, Map<String, ?>> fallbackEncoder, boolean ignoreNullValues) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }
}
