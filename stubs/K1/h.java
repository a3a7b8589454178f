/* Stand-in for a minified type of Google's data transport library (a transport), which can't be had here. */
package K1;

public interface h {
}
