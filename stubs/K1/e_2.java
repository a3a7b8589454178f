/* Stand-in for a minified type of Google's data transport library (event priority), which can't be had here. */
package K1;

public enum e_2 {
    DEFAULT
}
