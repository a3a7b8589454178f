package com.welranix.sikderithub;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.google.gson.JsonObject;

import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import server.LotteryServer;

/**
 * Runs the server stand-in, for each test, on the port of the app's base_url setting; waits for
 * the app's answers on the main looper.
 */
public final class TestServer extends ExternalResource {
    private LotteryServer server;

    @Override
    protected void before() throws Exception {
        serve(LotteryServer.loadData());
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Serves the given data from now on. */
    public void serve(JsonObject data) throws Exception {
        // Stop the old server first, so the port is free for the new one, which binds the same
        // port.
        if (server != null) {
            server.stop();
        }
        String baseUrl = RuntimeEnvironment.getApplication().getString(R.string.base_url);
        // base_url must name its port, because Uri.getPort gives -1 when it has none.
        server = new LotteryServer(data, Uri.parse(baseUrl).getPort());
        server.start();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            // Runs what was posted to the paused main looper, and the sleep lets server threads
            // answer.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
