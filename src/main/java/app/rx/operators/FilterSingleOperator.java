package app.rx.operators;

import f5.l_2;
import f5.n_2;
import f5.p_2;
import f5.q_2;

/**
 * Single form of FilterBooleanOperator. It succeeds with true at the first accepted item, or with
 * false when the source completes with none.
 */
public final class FilterSingleOperator<T> extends p_2<Boolean>implements n5.d_2<Boolean> {
    public final SourceObservable upstream;
    public final m5.a_2.e_2 predicate;

    public FilterSingleOperator(SourceObservable upstream, m5.a_2.e_2 predicate) {
        this.upstream = upstream;
        this.predicate = predicate;
    }

    @Override
    public final void e(q_2<? super Boolean> s) {
        FilterSingleSubscriber<T> parent = new FilterSingleSubscriber<>(s, predicate);
        upstream.c(parent);
    }

    @Override
    public final l_2<Boolean> a() {
        // Returns the observable form over the same upstream and predicate.
        return new FilterBooleanOperator<T>(upstream, predicate);
    }

    public static final class FilterSingleSubscriber<T> implements n_2<T>, h5.b_2 {
        public final q_2 <? super Boolean> downstream;
        public final m5.a_2.e_2 predicate;

        public h5.b_2 upstream;

        public boolean done;
        public FilterSingleSubscriber(q_2<? super Boolean> downstream, m5.a_2.e_2 predicate) {
            this.downstream = downstream;
            this.predicate = predicate;
        }

        @Override
        public final void a(h5.b_2 d) {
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
                // A throwing predicate calls upstream.c() and reports the error once through
                // onError.
                a4.b_2.C(e);
                upstream.c();
                onError(e);
                return;
            }

            if (b) {
                // Marking done first means later items and completion cannot produce a second
                // onSuccess.
                done = true;
                upstream.c();
                downstream.onSuccess(true);
            }
        }

        @Override
        public final void onError(Throwable t) {
            if (done) {
                // Errors arriving after a result are passed to z5.a_2.c instead of downstream.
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

            // Reached only when no item matched, so an empty source yields false.
            downstream.onSuccess(false);
        }

        @Override
        public final void c() {
            upstream.c();
        }
    }
}
