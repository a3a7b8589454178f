/*
 * Opens a named platform trace section through TraceCompat.
 */
package traces;

import androidx.core.os.TraceCompat;

public final class TraceSections {
    public static void begin(String sectionName) {
        TraceCompat.beginSection(sectionName);
    }
}
