/* Stand-in for a minified type of Firebase in-app messaging (a stream state), which can't be had here. */
package F3;

public class a0_2 {
    public io.reactivex.Maybe<W> c;
}
