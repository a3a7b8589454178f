/* Stand-in for a minified type of Play's in-app update service (update options), which can't be had here. */
package C2;

public class c_2 {
    /** 1 is an immediate update. */
    public final int type;

    c_2(int type) {
        this.type = type;
    }

    /** The options of an immediate update. */
    public static c_2 c() {
        return new c_2(1);
    }
}
