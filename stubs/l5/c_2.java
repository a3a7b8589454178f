/* Stand-in for a minified reactive library type (the empty disposable), not served by any registry. */
package l5;

public enum c_2 implements h5.b_2 {
    INSTANCE;

    @Override
    public void c() {
    }
}
