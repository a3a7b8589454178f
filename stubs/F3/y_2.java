/* Stand-in for a minified type of Firebase in-app messaging (a stream state), which can't be had here. */
package F3;

public class y_2 {
    public io.reactivex.Maybe<i4.b_2> b;
}
