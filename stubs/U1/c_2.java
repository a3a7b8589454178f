/* Stand-in for a minified type of Google's data transport library (a work scheduler), which can't be had here. */
package U1;

public class c_2 {
    /** Runs the pending work; returns nothing. */
    public Object k() {
        return null;
    }
}
