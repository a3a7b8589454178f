package handlers;

/**
 * Handles tasks; the callback is what a task reports to.
 */
public final class TaskHandler {
    /**
     * Has no members, so any instance is as good as another.
     */
    public static final class Callback {
    }
}
