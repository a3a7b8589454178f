package json;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;
import java.util.function.Function;

/**
 * Writes values as JSON through the encoders of an EncoderConfig. A class with no encoder and no
 * fallback fails with an IOException.
 */
public final class JsonEncoderContext {
    public final JsonWriter jsonWriter;
    private final Map<Class<?>, Function<Object, Map<String, ?>>> objectEncoders;
    private final Map<Class<?>, Function<Object, String>> valueEncoders;
    private final Function<Object, Map<String, ?>> fallbackEncoder;
    private final boolean ignoreNullValues;

    public JsonEncoderContext(Writer writer, Map<Class<?>, Function<Object, Map<String, ?>>> objectEncoders, Map<Class<?>, Function<Object, String>> valueEncoders, Function<Object, Map<String, ?>> fallbackEncoder, boolean ignoreNullValues) {
        this.jsonWriter = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    public JsonEncoderContext add(Object value) throws IOException {
        if (value == null) {
            jsonWriter.nullValue();
        } else if (value instanceof Number) {
            jsonWriter.value((Number) value);
        } else if (value instanceof Boolean) {
            jsonWriter.value((Boolean) value);
        } else if (value instanceof CharSequence) {
            jsonWriter.value(value.toString());
        } else if (value instanceof Collection) {
            jsonWriter.beginArray();
            for (Object item : (Collection<?>) value) {
                add(item);
            }
            jsonWriter.endArray();
        } else if (value instanceof Map) {
            addFields((Map<?, ?>) value);
        } else if (valueEncoders.containsKey(value.getClass())) {
            jsonWriter.value(valueEncoders.get(value.getClass()).apply(value));
        } else {
            Function<Object, Map<String, ?>> encoder = objectEncoders.get(value.getClass());
            if (encoder == null) {
                encoder = fallbackEncoder;
            }
            if (encoder == null) {
                throw new IOException("No encoder for " + value.getClass());
            }
            addFields(encoder.apply(value));
        }
        return this;
    }

    private void addFields(Map<?, ?> fields) throws IOException {
        jsonWriter.beginObject();
        for (Map.Entry<?, ?> field : fields.entrySet()) {
            if (field.getValue() == null && ignoreNullValues) {
                continue;
            }
            jsonWriter.name(String.valueOf(field.getKey()));
            add(field.getValue());
        }
        jsonWriter.endObject();
    }

    /** Ends the document. */
    public void finish() throws IOException {
        jsonWriter.flush();
    }
}
