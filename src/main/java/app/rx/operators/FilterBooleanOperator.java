/*
 * Turns a source Observable into a one-item Observable of Boolean that reports whether any
 * upstream item passes the predicate. Each subscription gets its own FilterBooleanSubscriber. At
 * the first matching item it disposes upstream, then emits true and completes; if upstream
 * completes with no match, it emits false and completes. The done flag keeps that single outcome
 * final: later items and completions are dropped, and later errors go to RxJavaPlugins.
 * FilterSingleOperator.fuseToObservable builds this class.
 */
package app.rx.operators;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

public final class FilterBooleanOperator<T> extends SourceOperator<T, Boolean> {
    public final Predicate predicate;

    public FilterBooleanOperator(SourceObservable upstream, Predicate predicate) {
        super(upstream);
        this.predicate = predicate;
    }

    @Override
    public final void subscribeActual(Observer<? super Boolean> downstream) {
        FilterBooleanSubscriber<T> parent = new FilterBooleanSubscriber<T>(downstream, predicate);
        upstream.subscribe(parent);
    }

    public static final class FilterBooleanSubscriber<T> implements Observer<T>, Disposable {
        public final Observer<? super Boolean> downstream;
        public final Predicate predicate;

        public Disposable upstream;

        public boolean done;
        public FilterBooleanSubscriber(Observer<? super Boolean> downstream, Predicate predicate) {
            this.downstream = downstream;
            this.predicate = predicate;
        }

        @Override
        public final void onSubscribe(Disposable d) {
            // upstream is assigned only when DisposableHelper.validate accepts d.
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
                // The predicate throwing ends the stream: upstream.dispose() is called, then the
                // error is delivered through onError.
                Exceptions.throwIfFatal(e);
                upstream.dispose();
                onError(e);
                return;
            }

            // Example: items 1, 4, 7 with a predicate that tests for even numbers. 1 fails and 4
            // passes, so downstream gets true and then onComplete, and upstream is disposed. If 7
            // still arrives, done makes onNext ignore it.
            if (b) {
                done = true;
                upstream.dispose();
                downstream.onNext(true);
                downstream.onComplete();
            }
        }

        @Override
        public final void onError(Throwable t) {
            // After termination, errors go to RxJavaPlugins.onError and never reach downstream.
            if (done) {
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

            // Reached only when no item passed; an empty upstream also ends here and yields false.
            downstream.onNext(false);
            downstream.onComplete();
        }

        /**
         * Delegates to the upstream Disposable stored in onSubscribe.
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
