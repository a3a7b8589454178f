/* Stand-in for a minified type of Firebase in-app messaging (a campaign's content), which can't be had here. */
package h4;

import com.google.protobuf.Internal;

public class c_2 {
    public final Internal.ProtobufList<v3.h> triggers;

    public c_2(Internal.ProtobufList<v3.h> triggers) {
        this.triggers = triggers;
    }

    /** The triggering conditions. */
    public Object h() {
        return triggers;
    }
}
