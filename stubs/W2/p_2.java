/* Stand-in for a minified type of a Firebase SDK (a component registrar), which can't be had here. */
package W2;

public class p_2 {
}
