/* Stand-in for a minified type of Firebase in-app messaging (a campaign impression list), which can't be had here. */
package i4;

public class b_2 {
}
