/* Stand-in for a minified reactive library type (function helpers), not served by any registry. */
package m5;

public final class a_2 {
    /** A predicate over items. */
    public interface e_2<T> {
        boolean test(T item) throws Exception;
    }
}
