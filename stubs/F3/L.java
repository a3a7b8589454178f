/* Stand-in for a minified type of Firebase in-app messaging (checks), which can't be had here. */
package F3;

public final class L {
    /** Whether the value is missing. */
    public static boolean b(Object value) {
        return value == null;
    }
}
