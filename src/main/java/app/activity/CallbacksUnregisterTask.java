/*
 * A Runnable that removes one LifecycleCheckCallbacks from the application. After it runs, that
 * object's token and destroyed flag stop changing.
 */
package app.activity;

import android.app.Application;

/**
 * Stops the callbacks watching once the recreation is done.
 */
public final class CallbacksUnregisterTask implements Runnable {
    public final Application application;
    public final ActivityRecreator.LifecycleCheckCallbacks callbacks;

    public CallbacksUnregisterTask(Application application, ActivityRecreator.LifecycleCheckCallbacks callbacks) {
        this.application = application;
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        application.unregisterActivityLifecycleCallbacks(callbacks);
    }
}
