/* Stand-in for a minified reactive library type (a disposable subscription), not served by any registry. */
package h5;

public interface b_2 {
    /** Disposes the subscription. */
    void c();
}
