/* Stand-in for a minified type of androidx webkit (a web message), which can't be had here. */
package F0;

public class d_2 {
}
