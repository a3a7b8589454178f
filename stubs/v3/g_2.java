/* Stand-in for a minified type of Firebase in-app messaging (an analytics event), which can't be had here. */
package v3;

public class g_2 {
    private final String name;

    public g_2(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
