/*
 * Checks which way the splash screen goes at startup, against a local server that the TestServer
 * rule starts for each test. Each test builds SplashActivity, sometimes swaps in the update info
 * on its updateManager, runs the main looper, and waits until a screen, a dialog or a result flow
 * starts, then asserts which one it was. The update info's availability picks the path: 1 and 3 go
 * straight on, and 2 with a flow intent starts that flow for result first.
 * RemoteConfig.fetchFailure is static and shared across tests, so a test that sets it must also
 * clear it.
 */
package com.welranix.sikderithub;

import static com.welranix.sikderithub.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;

import com.welranix.sikderithub.Activity.LanguageActivity;
import com.welranix.sikderithub.Activity.MainActivity;
import com.welranix.sikderithub.Activity.SplashActivity;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import config.AdConfig;
import config.RemoteConfig;

import server.LotteryServer;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    /**
     * The rule starts the server before each test and stops it after, so a test that stops or
     * replaces the server has to do so inside that window.
     */
    @Rule
    public final TestServer server = new TestServer();

    /** Starts up with the given update info, until the splash screen starts another screen. */
    private static SplashActivity startUp(C2.a_2 updateInfo) throws Exception {
        // setup() runs the activity up to resumed, and the update info is replaced before the
        // looper is idled for a second; waitFor then keeps idling until some screen has started
        // and fails after ten seconds.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.updateManager.info = updateInfo;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return splash;
    }

    private static String nextScreen(SplashActivity splash) {
        // getNextStartedActivity removes the intent from the shadow's queue, so a later call sees
        // the next start rather than this one.
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstLaunchOpensLanguageThenHome() throws Exception {
        // Both launches run in the same test, so anything the first one stores is still there for
        // the second: the first reaches the language screen and the second goes home.
        assertEquals(LanguageActivity.class.getName(), nextScreen(startUp(new C2.a_2(1, null))));
        // Checked between the launches, after the first startup has set the static ad unit id.
        assertEquals("test-interstitial-unit", AdConfig.primaryAdUnitId);
        assertEquals(MainActivity.class.getName(), nextScreen(startUp(new C2.a_2(1, null))));
    }

    @Test
    public void offlineShowsTheRetryDialog() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The default network is marked inactive and the active network info is cleared, so the
        // app sees no connection.
        shadowOf(connectivity).setDefaultNetworkActive(false);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The retry dialog is already showing when setup() returns, without idling the looper.
        Dialog retry = ShadowDialog.getLatestDialog();
        assertNotNull(retry.findViewById(R.id.btn_dialog_id));
        // A click while still offline must replace the dialog with a new one that is showing, and
        // must start no screen.
        retry.findViewById(R.id.btn_dialog_id).performClick();
        assertNotSame(retry, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(splash).peekNextStartedActivity());
    }

    @Test
    public void aFailedUpdateRequestOffersARetry() throws Exception {
        // Stopping the server makes the update request fail; before() restarts it with the default
        // data ahead of the retry click.
        server.after();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        server.before();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(LanguageActivity.class.getName(), nextScreen(splash));
    }

    @Test
    public void aNewerVersionOnTheServerBlocksWithTheUpdateDialog() throws Exception {
        JsonObject data = LotteryServer.loadData();
        // The served version_code is raised to 29 and the server is restarted with that data; the
        // test expects the app to treat 29 as newer than itself.
        data.getAsJsonObject("update").addProperty("version_code", 29);
        server.serve(data);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog update = ShadowDialog.getLatestDialog();
        // The double space is part of the expected button text.
        assertEquals("Update  Now", ((Button) update.findViewById(R.id.btn_dialog_id)).getText().toString());
        update.findViewById(R.id.btn_dialog_id).performClick();
        // The button opens a VIEW intent instead of the next screen.
        assertEquals(Intent.ACTION_VIEW, shadowOf(splash).getNextStartedActivity().getAction());
    }

    @Test
    public void anInAppUpdateStartsItsFlowAndGoesOnWhenDone() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Availability 2 with a flow intent makes the update service start that intent for result
        // with request code 124.
        splash.updateManager.info = new C2.a_2(2, new Intent("update-flow"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> shadowOf(splash).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult flow = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(124, flow.requestCode);
        assertEquals("update-flow", flow.intent.getAction());
        // A start for result also lands in the plain started-activity queue, so the same intent
        // has to be taken from there too.
        assertEquals("update-flow", shadowOf(splash).getNextStartedActivity().getAction());

        // Delivering RESULT_OK for the flow intent lets startup go on to the language screen.
        shadowOf(splash).receiveResult(flow.intent, Activity.RESULT_OK, null);
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(LanguageActivity.class.getName(), nextScreen(splash));
    }

    @Test
    public void aFailedFlowStartOrConfigFetchGoesOn() throws Exception {
        // Availability 3 with no flow intent goes straight to the language screen.
        assertEquals(LanguageActivity.class.getName(), nextScreen(startUp(new C2.a_2(3, null))));
        // The failure is static, so it is cleared in finally; otherwise every later test would
        // also see a failed fetch.
        RemoteConfig.fetchFailure = new Exception("offline");
        try {
            // The flow intent exists and the config fetch fails, yet startup still goes home,
            // because the first launch in this test has already passed the language screen.
            assertEquals(MainActivity.class.getName(), nextScreen(startUp(new C2.a_2(2, new Intent("update-flow")))));
        } finally {
            RemoteConfig.fetchFailure = null;
        }
    }
}
