/* Stand-in for a minified type of a Firebase SDK (a component container), which can't be had here. */
package W2;

public class q_2 {
}
