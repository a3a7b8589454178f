package app.rx.operators;

import f5.l_2;

/**
 * Base for operators that keep the source they subscribe to in upstream.
 */
public abstract class SourceOperator<T, U> extends l_2<U> {
    public final l_2 upstream;

    public SourceOperator(l_2 upstream) {
        this.upstream = upstream;
    }
}
