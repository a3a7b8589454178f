package app.dispatch;

/**
 * Decides whether an item passes.
 */
public interface ItemFilter<T> {
    /**
     * Returns true when the item passes. False filters it out.
     */
    boolean test(T item);
}
