/* Stand-in for a minified type of Firebase in-app messaging (a listener call), which can't be had here. */
package F;

public final class a_2 implements Runnable {
    public final F3.n_2.e_2 listener;
    public final J3.i_2 message;

    public a_2(F3.n_2.e_2 listener, J3.i_2 message) {
        this.listener = listener;
        this.message = message;
    }

    @Override
    public void run() {
        listener.a(message);
    }
}
