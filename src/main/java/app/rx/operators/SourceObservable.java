package app.rx.operators;

import f5.l_2;

/**
 * The source an operator subscribes to.
 */
public abstract class SourceObservable<T> extends l_2<T> {
}
