package com.welranix.sikderithub;

import static com.welranix.sikderithub.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.welranix.sikderithub.Activity.LanguageActivity;
import com.welranix.sikderithub.Activity.MainActivity;
import com.welranix.sikderithub.Activity.SplashActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

import server.LotteryServer;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    private LotteryServer server;

    @Before
    public void startServer() throws Exception {
        server = TestServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private Intent startUp() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstLaunchOpensLanguageThenHome() throws Exception {
        assertEquals(LanguageActivity.class.getName(), startUp().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), startUp().getComponent().getClassName());
    }
}
