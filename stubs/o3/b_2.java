/* Stand-in for a minified type of Firebase's JSON encoder (an encoding error), which can't be had here. */
package o3;

public class b_2 extends RuntimeException {
    public b_2(String message) {
        super(message);
    }
}
