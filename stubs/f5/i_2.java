/* Stand-in for a minified type of a reactive library (a maybe-value source), which can't be had here. */
package f5;

public abstract class i_2<T> {
}
