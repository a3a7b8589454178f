/* Stand-in for a minified type of a Kotlin text helper (charsets), which can't be had here. */
package Y5;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class a_2 {
    public static final Charset b = StandardCharsets.UTF_8;
}
