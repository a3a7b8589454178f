/* Stand-in for a minified type of a reactive library (a single created from a callback), which can't be had here. */
package r5;

import java.util.concurrent.atomic.AtomicReference;

public final class c_2 {
    /** The emitter: holds the current subscription and the observer it delivers to. */
    public static final class a_2 extends AtomicReference<h5.b_2> {
        public final f5.q_2<Object> a;
        public boolean finished;

        public a_2(f5.q_2<Object> observer) {
            this.a = observer;
        }

        /** Marks the emitter finished. */
        public void a() {
            finished = true;
        }
    }
}
