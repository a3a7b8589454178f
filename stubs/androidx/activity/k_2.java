/* Stand-in for an androidx library (a minified reporter of a fully drawn activity), which can't be had here. */
package androidx.activity;

public class k_2 {
    public boolean reported;

    /** Reports the activity fully drawn. */
    public static void a(k_2 reporter) {
        reporter.reported = true;
    }
}
