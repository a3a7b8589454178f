package app.dispatch;

/**
 * The task contexts that the task runnables are built with.
 */
public final class ActivityHelperOwner {
    public static final class ControllerTaskContext {
    }

    public static final class BindingTaskContext {
    }

    public static final class FontTaskContext {
    }

    public static final class BiddingTaskContext {
    }
}
