package app.dispatch;

import delegates.ViewDelegate;

/**
 * Runs one action chosen by kind. kind 12 redraws a ViewDelegate's view.
 */
public final class TaskRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public TaskRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * kind is not checked here. target must be a ViewDelegate, or the cast throws
     * ClassCastException.
     */
    @Override
    public void run() {
        ((ViewDelegate) target).view.invalidate();
    }
}
