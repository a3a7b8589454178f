/* Stand-in for a minified type of Google's data transport library (logging), which can't be had here. */
package R1;

import android.util.Log;

public final class a_2 {
    public static String c(String tag) {
        return "TRuntime." + tag;
    }

    public static void b(String tag, String message, Throwable error) {
        Log.e(c(tag), message, error);
    }

    public static void a(String tag, String format, Object argument) {
        Log.d(c(tag), String.format(format, argument));
    }
}
