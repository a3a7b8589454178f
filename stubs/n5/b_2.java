/* Stand-in for a minified reactive library type (a queue-backed subscription), not served by any registry. */
package n5;

public interface b_2<T> extends h5.b_2 {
    T poll();

    /** Asks for a fusion mode; returns the mode granted, 0 for none. */
    int e(int mode);
}
