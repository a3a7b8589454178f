/* Stand-in for an androidx library (a minified executor nested in ComponentActivity, which can't hold a stand-in), which can't be had here. */
package androidx.activity;

public class e_2 {
    /** The runnable waiting to run. */
    public Runnable b;
}
