/* Stand-in for a minified type of Google's data transport library (a transport that sends events), which can't be had here. */
package N1;

import java.util.ArrayList;
import java.util.List;

public class u_2 implements K1.h {
    public final List<K1.a_2> sent = new ArrayList<>();

    /** Sends the event; the stand-in keeps it. */
    public void a(K1.a_2 event, Q.e_2 schedule) {
        sent.add(event);
    }
}
