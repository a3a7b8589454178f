/* Stand-in for a minified type of a Firebase SDK (a provider), which can't be had here. */
package K3;

public interface b_2<T> {
    T get();
}
