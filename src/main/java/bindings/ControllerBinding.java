package bindings;

/**
 * A controller a task is bound to.
 */
public final class ControllerBinding {
}
