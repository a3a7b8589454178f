/* Stand-in for a minified reactive library type (exception helpers), not served by any registry. */
package a4;

public final class b_2 {
    /** Rethrows errors that must never be swallowed. */
    public static void C(Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        } else if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }
}
