/* Stand-in for a minified type of a reactive library (a consumer), which can't be had here. */
package k5;

public interface b_2<T> {
    void accept(T value) throws Exception;
}
