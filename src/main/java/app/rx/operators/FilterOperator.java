package app.rx.operators;

import app.dispatch.ItemFilter;
import f5.n_2;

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
    public final void d(n_2<? super T> observer) {
        upstream.c(new FilterSubscriber<T>(observer, predicate));
    }

    public static final class FilterSubscriber<T> extends o5.a_2<T, T> {

        public final ItemFilter predicate;

        public FilterSubscriber(n_2<? super T> actual, ItemFilter predicate) {
            super(actual);
            this.predicate = predicate;
        }

        @Override
        public final void b(T t) {
            n_2<? super T> a = this.a;

            boolean b;

            try {
                b = predicate.test(t);
            } catch (Throwable e) {
                // A throwing predicate calls this.b.c(), then onError, and the item is not
                // forwarded.
                a4.b_2.C(e);
                this.b.c();
                onError(e);
                return;
            }

            if (b) {
                a.b(t);
            }
        }

        // Skips queued items that do not pass the filter.
        @Override
        public final T poll() {
            // Keeps polling until an item passes or c.poll() returns null. A null is returned
            // as-is.
            for (;;) {
                T item = c.poll();

                if (item == null || predicate.test(item)) {
                    return item;
                }
            }
        }

        @Override
        public final int e(int mode) {
            // Always returns 0 for every mode.
            return 0;
        }
    }

}
