package logging;

import android.util.Log;

/**
 * Debug logging for the network and parsing helpers.
 */
public final class DebugLog {
    public static final String TAG = "DebugLog";

    /** Logs the calling method. */
    public static void trace() {
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.v(TAG, String.valueOf(new Throwable().getStackTrace()[1]));
        }
    }

    public static void warning(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
