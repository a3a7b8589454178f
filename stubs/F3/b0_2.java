/* Stand-in for a minified type of Firebase in-app messaging (a display's metrics client), which can't be had here. */
package F3;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public class b0_2 {
    public final Installations c;
    public final Executor g;
    public final Listeners f;
    public final List<String> events = new ArrayList<>();

    public b0_2(Installations installations, Executor executor, Listeners listeners) {
        this.c = installations;
        this.g = executor;
        this.f = listeners;
    }

    public interface Installations {
        Task<String> getId();
    }

    public static class Listeners {
        public final Map<String, n_2.e_2> e = new LinkedHashMap<>();
        public final Executor a;

        public Listeners(Executor executor) {
            this.a = executor;
        }
    }

    /** Logs an event of the message. */
    public void c(J3.i_2 message, String event, boolean conversion) {
        events.add(event + (conversion ? ":conversion" : ""));
    }
}
