/* Stand-in for a minified reactive library type (a single-value source), not served by any registry. */
package f5;

public abstract class p_2<T> {
    public abstract void e(q_2<? super T> observer);
}
