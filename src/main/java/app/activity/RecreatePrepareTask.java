package app.activity;

/**
 * Tells the callbacks which token the activity is recreated under.
 */
public final class RecreatePrepareTask implements Runnable {
    public final ActivityRecreator.LifecycleCheckCallbacks callbacks;
    public final Object token;

    public RecreatePrepareTask(ActivityRecreator.LifecycleCheckCallbacks callbacks, Object token) {
        this.callbacks = callbacks;
        this.token = token;
    }

    @Override
    public void run() {
        // Overwrites any token set earlier, so the callbacks keep only the latest.
        callbacks.currentlyRecreatingToken = token;
    }
}
