/* Stand-in for a minified type of Google's data transport library (a transformer), which can't be had here. */
package K1;

public interface g_2<A, B> {
    B apply(A value);
}
