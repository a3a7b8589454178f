package app.rx.operators;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.fuseable.ScalarCallable;

/**
 * Shared instance. subscribeActual hands EmptyDisposable.INSTANCE to the subscriber, then
 * completes at once without items. call() returns null.
 */
public final class EmptyObservable extends Observable<Object> implements ScalarCallable<Object>{
    public EmptyObservable(){}
    public static final EmptyObservable INSTANCE = new EmptyObservable();
    @Override
    public final void subscribeActual(Observer<? super Object> s) {
        s.onSubscribe(EmptyDisposable.INSTANCE);
        s.onComplete();
    }

    @Override
    public final Object call() {
        return null;
    }
}
