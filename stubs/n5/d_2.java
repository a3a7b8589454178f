/* Stand-in for a minified reactive library type (a single that converts to an observable), not served by any registry. */
package n5;

public interface d_2<T> {
    f5.l_2<T> a();
}
