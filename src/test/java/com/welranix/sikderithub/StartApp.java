package com.welranix.sikderithub;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.welranix.sikderithub.Activity.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): runs the server stand-in and starts the launcher screen. As the
 * host, it runs the main loop and starts each screen the app asks for, until a screen waits for
 * the user; then it prints that screen and saves a screenshot of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Rule
    public final TestServer server = new TestServer();

    @Test
    public void start() throws Exception {
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next;
        do {
            // Each screen gets up to three seconds to start another. A screen that starts none in
            // that time is taken as waiting for the user.
            long waitUntil = System.currentTimeMillis() + 3000;
            while (shadowOf(screen).peekNextStartedActivity() == null && System.currentTimeMillis() < waitUntil) {
                // The paused main looper only runs delayed work when its clock is advanced. The
                // short sleep gives background threads time to post their results.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(10);
            }
            next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                // The next screen is whatever activity class the started intent names.
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
        } while (next != null);

        View decor = screen.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so the decor must already be laid out by
        // setup().
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and FileOutputStream fails if
        // target/ does not exist.
        File out = new File("target/screenshot.png");
        try (FileOutputStream png = new FileOutputStream(out)) {
            // The quality argument has no effect on PNG, which is lossless.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, png));
        }
        System.out.println("Reached " + screen.getClass().getSimpleName() + "; screenshot: " + out.getAbsolutePath());
    }
}
