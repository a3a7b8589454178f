/* Stand-in for a minified reactive library type (disposable helper), not served by any registry. */
package l5;

public enum b_2 implements h5.b_2 {
    DISPOSED;

    /**
     * Accepts next only when nothing is set yet. A second subscription is disposed and reported.
     */
    public static boolean g(h5.b_2 current, h5.b_2 next) {
        if (next == null) {
            z5.a_2.c(new NullPointerException("next is null"));
            return false;
        }
        if (current != null) {
            next.c();
            z5.a_2.c(new IllegalStateException("Disposable already set!"));
            return false;
        }
        return true;
    }

    @Override
    public void c() {
    }
}
