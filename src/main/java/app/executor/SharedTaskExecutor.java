/*
 * Lazily builds one process-wide SharedTaskExecutor and posts runnables to the Android main thread
 * through a handler created on first use. AppTaskExecutor reaches the executor inside
 * mainThreadHelper through getInstance, so both share one helper object.
 */
package app.executor;

import core.TaskExecutorBase;

import android.os.Looper;

public final class SharedTaskExecutor extends TaskExecutorBase {
    public static final AppTaskExecutor taskExecutor = new AppTaskExecutor();
    public final MainThreadHandler mainThreadHelper = new MainThreadHandler();
    public static volatile SharedTaskExecutor instance;

    public SharedTaskExecutor() {
        super(0);
    }

    // singleton
    public static SharedTaskExecutor getInstance() {
        // Fast path reads the volatile field without locking; the recheck inside the lock keeps
        // two racing threads from creating two instances.
        if (instance != null)
            return instance;
        synchronized (SharedTaskExecutor.class) {
            if (instance == null)
                instance = new SharedTaskExecutor();
            return instance;
        }
    }

    public final void postToMainThread(Runnable runnable) {
        MainThreadHandler helper = this.mainThreadHelper;
        // Same double-checked pattern: the handler is built at most once, under helper.lock.
        if (helper.handler == null) {
            synchronized (helper.lock) {
                if (helper.handler == null)
                    helper.handler = MainThreadHandler.createHandler(Looper.getMainLooper());
            }
        }
        helper.handler.post(runnable);
    }
}
