/*
 * Runs the same any-match test as FilterBooleanOperator, but delivers the result as a
 * Single<Boolean>. The first item that passes the predicate disposes upstream and yields
 * onSuccess(true); completion with no match yields onSuccess(false). On subscription the
 * SingleObserver is wrapped in a FilterSingleSubscriber, which the source Observable then drives
 * through the Observer callbacks. Through FuseToObservable, fuseToObservable returns a
 * FilterBooleanOperator over the same upstream and predicate when the result is needed as an
 * Observable.
 */
package app.rx.operators;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.fuseable.FuseToObservable;
import io.reactivex.plugins.RxJavaPlugins;

public final class FilterSingleOperator<T> extends Single<Boolean>implements FuseToObservable<Boolean> {
    public final SourceObservable upstream;
    public final Predicate predicate;

    public FilterSingleOperator(SourceObservable upstream, Predicate predicate) {
        this.upstream = upstream;
        this.predicate = predicate;
    }

    @Override
    public final void subscribeActual(SingleObserver<? super Boolean> s) {
        FilterSingleSubscriber<T> parent = new FilterSingleSubscriber<>(s, predicate);
        upstream.subscribe(parent);
    }

    @Override
    public final Observable<Boolean> fuseToObservable() {
        return new FilterBooleanOperator<T>(upstream, predicate);
    }

    public static final class FilterSingleSubscriber<T> implements Observer<T>, Disposable {
        public final SingleObserver <? super Boolean> downstream;
        public final Predicate predicate;

        public Disposable upstream;

        /**
         * Set by the first outcome: a match, an error or completion. Once it is true, onNext and
         * onComplete return at once, so downstream gets at most one terminal signal.
         */
        public boolean done;
        public FilterSingleSubscriber(SingleObserver<? super Boolean> downstream, Predicate predicate) {
            this.downstream = downstream;
            this.predicate = predicate;
        }

        @Override
        public final void onSubscribe(Disposable d) {
            // validate refuses a second onSubscribe, so upstream keeps the first Disposable.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onNext(T t) {
            if (done) {
                return;
            }

            boolean b;

            try {
                b = predicate.test(t);
            } catch (Throwable e) {
                // A throwing predicate calls upstream.dispose() and reports the error once through
                // onError.
                Exceptions.throwIfFatal(e);
                upstream.dispose();
                onError(e);
                return;
            }

            if (b) {
                done = true;
                upstream.dispose();
                downstream.onSuccess(true);
            }
        }

        @Override
        public final void onError(Throwable t) {
            if (done) {
                // Errors arriving after a result are passed to RxJavaPlugins.onError instead of
                // downstream.
                RxJavaPlugins.onError(t);
                return;
            }
            done = true;
            downstream.onError(t);
        }

        @Override
        public final void onComplete() {
            if (done) {
                return;
            }
            done = true;

            // Example: upstream emits 1 and 3 and the predicate tests for even numbers. Neither
            // passes, so completion gives onSuccess(false).
            downstream.onSuccess(false);
        }

        /**
         * Disposing this subscriber disposes the upstream Disposable stored in onSubscribe.
         */
        @Override
        public final void dispose() {
            upstream.dispose();
        }

        @Override
        public final boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
