/* Stand-in for a minified type of Firebase's JSON encoder (its writing context); the writing is json.JsonEncoderContext's, which can't be had here. */
package q3;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;
import java.util.function.Function;

import json.JsonEncoderContext;

public final class e_2 {
    public final JsonWriter b;
    private final JsonEncoderContext context;

    public e_2(Writer writer, Map<Class<?>, Function<Object, Map<String, ?>>> objectEncoders, Map<Class<?>, Function<Object, String>> valueEncoders, Function<Object, Map<String, ?>> fallbackEncoder, boolean ignoreNullValues) {
        this.context = new JsonEncoderContext(writer, objectEncoders, valueEncoders, fallbackEncoder, ignoreNullValues);
        this.b = context.jsonWriter;
    }

    public e_2 h(Object value) throws IOException {
        context.add(value);
        return this;
    }

    public void j() throws IOException {
        context.finish();
    }
}
