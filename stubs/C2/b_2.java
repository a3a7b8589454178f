/*
 * Stand-in for Play's in-app update service, which can't be had here. It reports no update unless
 * a test sets info; starting a flow starts its intent for result 124.
 */
package C2;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class b_2 {
    public a_2 info = new a_2(1, null);

    /** The update info. */
    public Task<a_2> b() {
        return Tasks.forResult(info);
    }

    /** Starts the update flow of info. */
    public void a(a_2 info, Activity activity) throws IntentSender.SendIntentException {
        Intent flow = info.a(c_2.c());
        if (flow == null) {
            throw new IntentSender.SendIntentException("update flow not allowed");
        }
        activity.startActivityForResult(flow, 124);
    }
}
