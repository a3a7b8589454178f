/* Stand-in for a minified type of Google's data transport library (a transport context), which can't be had here. */
package N1;

public class s_2 {
}
