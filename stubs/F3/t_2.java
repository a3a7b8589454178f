/* Stand-in for a minified type of Firebase in-app messaging (a display's callbacks), which can't be had here. */
package F3;

public class t_2 {
    public final Object a, b, c, d, e, g, i;
    public final b0_2 f;
    public final J3.i_2 h;

    public t_2(Object a, Object b, Object c, Object d, Object e, b0_2 f, Object g, J3.i_2 h, Object i) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }
}
