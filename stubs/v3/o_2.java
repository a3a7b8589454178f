/* Stand-in for a minified type of Firebase in-app messaging (the display controller), which can't be had here. */
package v3;

public class o_2 {
    public final a_2 a = new a_2();
    /** The display, null until one is set. */
    public b_2 d;

    /** What every display's callbacks are built from. */
    public static class a_2 {
        public Object a, b, c, d, e, g;
        public F3.b0_2 f;
    }

    public interface b_2 {
        void displayMessage(J3.i_2 message, F3.t_2 callbacks);
    }
}
