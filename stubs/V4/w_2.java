/* Stand-in for a minified type of Firebase in-app messaging (logging), which can't be had here. */
package V4;

import android.util.Log;

public final class w_2 {
    public static void x(String message) {
        Log.w("FIAM.Headless", message);
    }

    public static void s(String message) {
        Log.i("FIAM.Headless", message);
    }
}
