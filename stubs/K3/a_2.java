/* Stand-in for a minified type of a Firebase SDK (deferred providers), which can't be had here. */
package K3;

public final class a_2 {
    /** Receives a provider once it is available. */
    public interface a_3<T> {
        void c(K3.b_2<T> provider);
    }
}
