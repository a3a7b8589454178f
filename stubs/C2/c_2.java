/* Stand-in for a minified type of Play's in-app update service (update options), which can't be had here. */
package C2;

public class c_2 {
    /** The options of an immediate update. */
    public static c_2 c() {
        return new c_2();
    }
}
