/* Stand-in for a minified type of Firebase in-app messaging (a fetch response), which can't be had here. */
package i4;

import java.util.ArrayList;
import java.util.List;

public class e_2 {
    public final List<Object> campaigns = new ArrayList<>();

    /** The campaigns. */
    public List<Object> e() {
        return campaigns;
    }
}
