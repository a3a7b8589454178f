/* Stand-in for an androidx library (a minified profile installer), which can't be had here. */
package androidx.profileinstaller;

import android.content.Context;

import java.util.concurrent.Executor;

public class c_2 {
    /** Diagnostics that log nothing. */
    public static final Object a = new Object();

    /** Writes the app's profile. The stand-in has no runtime to write it for. */
    public static void b(Context context, Executor executor, Object diagnostics, boolean force) {
    }
}
