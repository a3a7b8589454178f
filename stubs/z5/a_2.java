/* Stand-in for a minified reactive library type (plugin hooks), not served by any registry. */
package z5;

public final class a_2 {
    /** Reports an error that no observer can take any more. */
    public static void c(Throwable t) {
        t.printStackTrace();
    }
}
