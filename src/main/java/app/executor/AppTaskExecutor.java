package app.executor;

import java.util.concurrent.Executor;

// Delegates work to the executor held by the shared task executor
public final class AppTaskExecutor implements Executor {

    @Override
    public final void execute(Runnable runnable) {
        // Calls getInstance each time, so the first use creates the singleton.
        SharedTaskExecutor.getInstance().mainThreadHelper.executor.execute(runnable);
    }
}
