/* Stand-in for a minified reactive library type (an observer), not served by any registry. */
package f5;

public interface n_2<T> {
    void a(h5.b_2 disposable);

    void b(T item);

    void onError(Throwable error);

    void onComplete();
}
