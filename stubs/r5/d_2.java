/* Stand-in for a minified type of a reactive library (the empty maybe), which can't be had here. */
package r5;

public final class d_2 extends f5.i_2<Object> {
    public static final d_2 a = new d_2();
}
