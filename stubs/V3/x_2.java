/* Stand-in for a minified type of Firebase sessions (session event encoding), which can't be had here. */
package V3;

import com.google.gson.Gson;

public final class x_2 {
    public static final x_2 b = new x_2();

    /** The event as JSON. */
    public String e(w_2 event) {
        return new Gson().toJson(event);
    }
}
