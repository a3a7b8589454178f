/* Stand-in for a minified reactive library type (base of fuseable observers), not served by any registry. */
package o5;

import f5.n_2;

public abstract class a_2<T, R> implements n_2<T>, n5.b_2<R> {
    /** The downstream observer. */
    public final n_2<? super R> a;
    /** The upstream subscription. */
    public h5.b_2 b;
    /** The upstream as a queue, when it is one. */
    public n5.b_2<T> c;
    public boolean done;

    public a_2(n_2<? super R> actual) {
        this.a = actual;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void a(h5.b_2 d) {
        if (l5.b_2.g(this.b, d)) {
            this.b = d;
            if (d instanceof n5.b_2) {
                this.c = (n5.b_2<T>) d;
            }
            a.a(this);
        }
    }

    @Override
    public void onError(Throwable t) {
        if (done) {
            z5.a_2.c(t);
            return;
        }
        done = true;
        a.onError(t);
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        done = true;
        a.onComplete();
    }

    @Override
    public void c() {
        b.c();
    }
}
