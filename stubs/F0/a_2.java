/* Stand-in for a minified type of androidx webkit (a reply proxy), which can't be had here. */
package F0;

public class a_2 {
}
