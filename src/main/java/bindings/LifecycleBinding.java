package bindings;

/**
 * A lifecycle a task is bound to.
 */
public final class LifecycleBinding {
}
