/* Stand-in for an androidx library (a minified lifecycle), which can't be had here. */
package androidx.lifecycle;

public class h {
    public a_2 last;

    public enum a_2 {
        ON_PAUSE,
        ON_STOP
    }

    /** Handles a lifecycle event. */
    public void f(a_2 event) {
        last = event;
    }
}
