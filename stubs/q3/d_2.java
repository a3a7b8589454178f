/* Stand-in for a minified type of Firebase's JSON encoder (its configuration), which can't be had here. */
package q3;

import java.util.Map;
import java.util.function.Function;

public final class d_2 {
    public final Map<Class<?>, Function<Object, Map<String, ?>>> a;
    public final Map<Class<?>, Function<Object, String>> b;
    public final Function<Object, Map<String, ?>> c;
    public final boolean d;

    public d_2(Map<Class<?>, Function<Object, Map<String, ?>>> objectEncoders, Map<Class<?>, Function<Object, String>> valueEncoders, Function<Object, Map<String, ?>> fallbackEncoder, boolean ignoreNullValues) {
        this.a = objectEncoders;
        this.b = valueEncoders;
        this.c = fallbackEncoder;
        this.d = ignoreNullValues;
    }
}
