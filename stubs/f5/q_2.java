/* Stand-in for a minified reactive library type (a single-value observer), not served by any registry. */
package f5;

public interface q_2<T> {
    void a(h5.b_2 disposable);

    void onSuccess(T value);

    void onError(Throwable error);
}
