/* Stand-in for a minified type of Firebase in-app messaging (a provider's holder), which can't be had here. */
package F3;

public class T_2 {
    public Object a;
}
