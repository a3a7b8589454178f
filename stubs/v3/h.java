/* Stand-in for a minified type of Firebase in-app messaging (a triggering condition), which can't be had here. */
package v3;

public class h {
    public final g_2 event;

    public h(g_2 event) {
        this.event = event;
    }

    /** The analytics event that triggers. */
    public g_2 b() {
        return event;
    }
}
