/* Stand-in for a minified type of Firebase in-app messaging (a stream state), which can't be had here. */
package F3;

public class a0_2 {
    public f5.i_2<W> c;
}
