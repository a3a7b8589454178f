package app.rx.operators;

import io.reactivex.Observable;

/**
 * The source an operator subscribes to.
 */
public abstract class SourceObservable<T> extends Observable<T> {
}
