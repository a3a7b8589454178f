/*
 * Holds a pool of four daemon worker threads named app_task_0, app_task_1 and so on. It also keeps
 * a volatile handler slot with a lock object for filling it.
 */
package app.executor;

import android.os.Handler;
import android.os.Looper;

import androidx.core.os.HandlerCompat;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds the background executor and the lazily created main-thread handler.
 */
public final class MainThreadHandler {
    public final Object lock = new Object();
    /**
     * Volatile, so a handler set under lock is seen by other threads without taking the lock.
     */
    public volatile Handler handler;
    public final ExecutorService executor = Executors.newFixedThreadPool(4, new java.util.concurrent.ThreadFactory() {
        private final AtomicInteger count = new AtomicInteger();

        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "app_task_" + count.getAndIncrement());
            // Daemon threads don't keep the process's JVM alive on their own.
            thread.setDaemon(true);
            return thread;
        }
    });

    public static Handler createHandler(Looper looper) {
        // Messages from an async handler are not held back by the looper's synchronization
        // barriers.
        return HandlerCompat.createAsync(looper);
    }
}
