package app.rx.operators;

import f5.n_2;

/**
 * Emits true and completes at the first item the predicate accepts. If the source completes with
 * no match, including an empty source, it emits false then completes.
 */
public final class FilterBooleanOperator<T> extends SourceOperator<T, Boolean> {
    public final m5.a_2.e_2 predicate;

    public FilterBooleanOperator(SourceObservable upstream, m5.a_2.e_2 predicate) {
        super(upstream);
        this.predicate = predicate;
    }

    @Override
    public final void d(n_2<? super Boolean> downstream) {
        FilterBooleanSubscriber<T> parent = new FilterBooleanSubscriber<T>(downstream, predicate);
        upstream.c(parent);
    }

    public static final class FilterBooleanSubscriber<T> implements n_2<T>, h5.b_2 {
        public final n_2<? super Boolean> downstream;
        public final m5.a_2.e_2 predicate;

        public h5.b_2 upstream;

        public boolean done;
        public FilterBooleanSubscriber(n_2<? super Boolean> downstream, m5.a_2.e_2 predicate) {
            this.downstream = downstream;
            this.predicate = predicate;
        }

        @Override
        public final void a(h5.b_2 d) {
            // upstream is assigned only when l5.b_2.g accepts d.
            if (l5.b_2.g(this.upstream, d)) {
                this.upstream = d;
                downstream.a(this);
            }
        }

        @Override
        public final void b(T t) {
            if (done) {
                return;
            }

            boolean b;

            try {
                b = predicate.test(t);
            } catch (Throwable e) {
                // The predicate throwing ends the stream: upstream.c() is called, then the error
                // is delivered through onError.
                a4.b_2.C(e);
                upstream.c();
                onError(e);
                return;
            }

            if (b) {
                // done is set before the downstream calls, so later items, errors and completion
                // from upstream are ignored.
                done = true;
                upstream.c();
                downstream.b(true);
                downstream.onComplete();
            }
        }

        @Override
        public final void onError(Throwable t) {
            // After termination, errors go to z5.a_2.c and never reach downstream.
            if (done) {
                z5.a_2.c(t);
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

            downstream.b(false);
            downstream.onComplete();
        }

        @Override
        public final void c() {
            upstream.c();
        }
    }
}
