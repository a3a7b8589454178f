/*
 * Holds the single upstream Observable that subclasses subscribe to from subscribeActual.
 */
package app.rx.operators;

import io.reactivex.Observable;

public abstract class SourceOperator<T, U> extends Observable<U> {
    public final Observable upstream;

    public SourceOperator(Observable upstream) {
        this.upstream = upstream;
    }
}
