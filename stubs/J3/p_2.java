/* Stand-in for a minified type of Firebase in-app messaging (a message to display), which can't be had here. */
package J3;

public class p_2 {
    public final i_2 a;
    public final Object b;

    public p_2(i_2 message, Object campaignId) {
        this.a = message;
        this.b = campaignId;
    }
}
