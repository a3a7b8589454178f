/* Stand-in for a minified type of Firebase in-app messaging (the display listeners), which can't be had here. */
package F3;

public class n_2 {
    public interface e_2 {
        void a(J3.i_2 message);
    }
}
