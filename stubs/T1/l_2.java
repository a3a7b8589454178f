/* Stand-in for a minified type of Google's data transport library (an uploader), which can't be had here. */
package T1;

import java.util.ArrayList;
import java.util.List;

public class l_2 {
    public final Store b = new Store();
    public final Scheduler c = new Scheduler();

    public static class Store {
        public final List<N1.s_2> contexts = new ArrayList<>();

        /** The contexts that have pending events. */
        public Iterable<N1.s_2> z() {
            return contexts;
        }
    }

    public static class Scheduler {
        public final List<N1.s_2> scheduled = new ArrayList<>();

        /** Schedules an upload of the context. */
        public void b(N1.s_2 context, int attempt) {
            scheduled.add(context);
        }
    }
}
