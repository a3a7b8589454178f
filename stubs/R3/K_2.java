/* Stand-in for a minified type of Firebase messaging (intent handling), which can't be had here. */
package R3;

import android.content.Intent;
import android.util.Log;

public final class K_2 {
    /** Finishes handling the intent. */
    public static void a(Intent intent) {
        Log.d("FirebaseMessaging", "finished " + intent.getAction());
    }
}
