/* Stand-in for a minified type of Firebase in-app messaging (a message), which can't be had here. */
package J3;

public class i_2 {
    public enum Type {
        CARD, MODAL, BANNER, IMAGE_ONLY
    }

    public final Type a;
    public final e_2 b;

    public i_2(Type type, e_2 metadata) {
        this.a = type;
        this.b = metadata;
    }
}
