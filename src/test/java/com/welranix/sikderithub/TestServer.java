package com.welranix.sikderithub;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.google.gson.JsonObject;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import server.LotteryServer;

/**
 * Runs the server stand-in on the port of the app's base_url setting, and waits for the app's
 * answers on the main looper.
 */
public final class TestServer {
    public static LotteryServer start() throws Exception {
        return start(LotteryServer.loadData());
    }

    public static LotteryServer start(JsonObject data) throws Exception {
        String baseUrl = RuntimeEnvironment.getApplication().getString(R.string.base_url);
        LotteryServer server = new LotteryServer(data, Uri.parse(baseUrl).getPort());
        server.start();
        return server;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
