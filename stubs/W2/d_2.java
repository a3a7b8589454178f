/* Stand-in for a minified type of a Firebase SDK (a component factory), which can't be had here. */
package W2;

public interface d_2<T> {
    T a(q_2 container);
}
