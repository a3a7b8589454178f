/*
 * Stand-in for a minified type of Play's in-app update service (the update info), which can't be
 * had here. a is the availability: 1 no update, 2 update available, 3 update in progress.
 */
package C2;

import android.content.Intent;

public class a_2 {
    public final int a;
    /** What starts the update flow; null when the update type is not allowed. */
    public final Intent flow;

    public a_2(int availability, Intent flow) {
        this.a = availability;
        this.flow = flow;
    }

    /** The flow for the given update options, or null. */
    public Intent a(c_2 options) {
        // Ignores the options, unlike Play, which keeps one flow per update type.
        return flow;
    }
}
