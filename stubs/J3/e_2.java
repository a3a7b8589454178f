/* Stand-in for a minified type of Firebase in-app messaging (a campaign's metadata), which can't be had here. */
package J3;

public class e_2 {
    /** Whether it is a test message. */
    public final boolean c;

    public e_2(boolean testMessage) {
        this.c = testMessage;
    }
}
