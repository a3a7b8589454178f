package app.rx.operators;

import f5.l_2;
import f5.n_2;

/**
 * Shared instance. d hands l5.c_2.INSTANCE to the subscriber, then completes at once without
 * items. call() returns null.
 */
public final class EmptyObservable extends l_2<Object> implements n5.h<Object>{
    public EmptyObservable(){}
    public static final EmptyObservable INSTANCE = new EmptyObservable();
    @Override
    public final void d(n_2<? super Object> s) {
        s.a(l5.c_2.INSTANCE);
        s.onComplete();
    }

    @Override
    public final Object call() {
        return null;
    }
}
