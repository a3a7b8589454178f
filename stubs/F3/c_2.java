/* Stand-in for a minified type of Firebase in-app messaging (the analytics event listener), which can't be had here. */
package F3;

import java.util.Set;

public class c_2 {
    public final a_2 c = new a_2();

    public static class a_2 {
        public Set<String> events;

        /** Listens for these analytics events. */
        public void a(Set<String> events) {
            this.events = events;
        }
    }
}
