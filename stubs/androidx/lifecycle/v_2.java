/* Stand-in for an androidx library (a minified process lifecycle owner), which can't be had here. */
package androidx.lifecycle;

public class v_2 {
    /** Started activities. */
    public int a;
    /** Resumed activities. */
    public int b;
    /** Whether a pause was sent. */
    public boolean c = true;
    /** Whether a stop was sent. */
    public boolean d = true;
    public final h f = new h();
}
