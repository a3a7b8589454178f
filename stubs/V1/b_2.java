/* Stand-in for a minified type of Google's data transport library (a synchronization guard), which can't be had here. */
package V1;

public final class b_2 {
    /** Work run under the guard. */
    public interface a_2<T> {
        T execute();
    }
}
