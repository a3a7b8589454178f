package app.rx.operators;

import app.dispatch.ItemFilter;
import io.reactivex.Observer;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.observers.BasicFuseableObserver;

/**
 * Forwards only items the predicate accepts. Order is kept and rejected items are dropped.
 */
public final class FilterOperator<T> extends SourceOperator<T, T> {
    public final ItemFilter predicate;

    public FilterOperator(SourceObservable upstream, ItemFilter predicate) {
        super(upstream);
        this.predicate = predicate;
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        upstream.subscribe(new FilterSubscriber<T>(observer, predicate));
    }

    public static final class FilterSubscriber<T> extends BasicFuseableObserver<T, T> {

        public final ItemFilter predicate;

        public FilterSubscriber(Observer<? super T> actual, ItemFilter predicate) {
            super(actual);
            this.predicate = predicate;
        }

        @Override
        public final void onNext(T t) {
            boolean b;

            try {
                b = predicate.test(t);
            } catch (Throwable e) {
                // A throwing predicate calls upstream.dispose(), then onError, and the item is not
                // forwarded.
                Exceptions.throwIfFatal(e);
                upstream.dispose();
                onError(e);
                return;
            }

            if (b) {
                downstream.onNext(t);
            }
        }

        // Skips queued items that do not pass the filter.
        @Override
        public final T poll() throws Exception {
            // Keeps polling until an item passes or qd.poll() returns null. A null is returned
            // as-is.
            for (;;) {
                T item = qd.poll();

                if (item == null || predicate.test(item)) {
                    return item;
                }
            }
        }

        @Override
        public final int requestFusion(int mode) {
            // Always returns 0 for every mode.
            return 0;
        }
    }

}
