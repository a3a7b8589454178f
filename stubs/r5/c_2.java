/* Stand-in for a minified type of RxJava (the emitter of a single created from a callback, which RxJava keeps package-private). */
package r5;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

public final class c_2 {
    /** The emitter: holds the current subscription and the observer it delivers to. */
    public static final class a_2 extends AtomicReference<Disposable> {
        public final SingleObserver<Object> a;
        public boolean finished;

        public a_2(SingleObserver<Object> observer) {
            this.a = observer;
        }

        /** Marks the emitter finished. */
        public void a() {
            finished = true;
        }
    }
}
