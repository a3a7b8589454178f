/* Stand-in for a minified type of Google's data transport library (an event), which can't be had here. */
package K1;

public final class a_2 {
    public final Object a;
    public final e_2 b;
    public final Object c;

    public a_2(Object payload, e_2 priority, Object productData) {
        this.a = payload;
        this.b = priority;
        this.c = productData;
    }
}
