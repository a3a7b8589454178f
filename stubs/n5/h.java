/* Stand-in for a minified reactive library type (a source with a constant value), not served by any registry. */
package n5;

public interface h<T> {
    T call();
}
