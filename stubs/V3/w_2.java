/* Stand-in for a minified type of Firebase sessions (a session event), which can't be had here. */
package V3;

public class w_2 {
    public final String eventType;
    public final String sessionId;

    public w_2(String eventType, String sessionId) {
        this.eventType = eventType;
        this.sessionId = sessionId;
    }
}
