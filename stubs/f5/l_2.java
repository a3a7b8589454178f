/* Stand-in for a minified reactive library type (an observable source), not served by any registry. */
package f5;

public abstract class l_2<T> {
    /** Subscribes the observer: hands it to the source's own subscription logic. */
    public final void c(n_2<? super T> observer) {
        d(observer);
    }

    public abstract void d(n_2<? super T> observer);
}
