/*
 * Drives the language picker and the home screen under Robolectric with the test server rule. The
 * tests cover the language choice, the notice and every feature button, the fallback interstitial,
 * the exit dialog and the permission prompts. Started activities are popped one at a time from the
 * shadow's queue, so each click is read back with its own getNextStartedActivity.
 */
package com.welranix.sikderithub;

import static com.welranix.sikderithub.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.welranix.sikderithub.Activity.BumperResultActivity;
import com.welranix.sikderithub.Activity.LanguageActivity;
import com.welranix.sikderithub.Activity.MainActivity;
import com.welranix.sikderithub.Activity.OldResultActivity;
import com.welranix.sikderithub.Activity.PickNumberActivity;
import com.welranix.sikderithub.Activity.TargetNumberActivity;
import com.welranix.sikderithub.Activity.TodayResultActivity;
import com.welranix.sikderithub.Activity.WebViewActivity;
import com.welranix.sikderithub.Activity.YesterdayResultActivity;
import com.welranix.sikderithub.Activity.lottery_middle_number.LotteryMiddleActivity;
import com.welranix.sikderithub.Activity.lottery_number_check.LotteryNumberListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.ads.AdHelper;
import config.AdConfig;


@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Rule
    public final TestServer server = new TestServer();

    /**
     * Clicks a button of the most recent AlertDialog, then idles the main looper so work the click
     * posted runs before any assertion.
     */
    private static void clickDialogButton(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the class name of the activity the click started. It throws NullPointerException
     * when nothing was started.
     */
    private static String clickAndGetStarted(MainActivity home, int id) {
        home.findViewById(id).performClick();
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void languageChoiceIsKeptAndApplied() {
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        // Picking Bangla starts the home screen and finishes the picker.
        language.findViewById(R.id.language_bangla).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(language).getNextStartedActivity().getComponent().getClassName());
        assertTrue(language.isFinishing());

        // A screen built afterwards runs in the bn locale with its title in Bangla, so the choice
        // outlives the picker.
        PickNumberActivity pick = Robolectric.buildActivity(PickNumberActivity.class).setup().get();
        assertEquals("bn", pick.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("আপনার ভাগ্যের নম্বর খুঁজুন", ((TextView) pick.findViewById(R.id.titleID)).getText().toString());
    }

    @Test
    public void homeShowsTheNoticeAndOpensEveryFeature() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // waitFor polls until the loading animation is gone. By then the notice answer has arrived
        // and the header card shows.
        waitFor(() -> home.loadingAnimation.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, home.headerCard.getVisibility());

        assertEquals(TodayResultActivity.class.getName(), clickAndGetStarted(home, R.id.today_result));
        assertEquals(YesterdayResultActivity.class.getName(), clickAndGetStarted(home, R.id.yesterday_result));
        assertEquals(OldResultActivity.class.getName(), clickAndGetStarted(home, R.id.old_result));
        assertEquals(BumperResultActivity.class.getName(), clickAndGetStarted(home, R.id.bumper_result));
        assertEquals(TargetNumberActivity.class.getName(), clickAndGetStarted(home, R.id.target_number));
        assertEquals(PickNumberActivity.class.getName(), clickAndGetStarted(home, R.id.pick_number));
        assertEquals(WebViewActivity.class.getName(), clickAndGetStarted(home, R.id.privacy_policy));
        int[] middles = {R.id.middle_more, R.id.middle_less, R.id.middle_more7, R.id.middle_less7, R.id.middle_more30, R.id.middle_less30};
        String[] periods = {"more", "less", "more7days", "less7days", "more30days", "less30days"};
        // Index i of middles pairs with periods[i]: middle_more7 must send "more7days" as
        // middleIntent.
        for (int i = 0; i < middles.length; i++) {
            home.findViewById(middles[i]).performClick();
            Intent intent = shadowOf(home).getNextStartedActivity();
            assertEquals(LotteryMiddleActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(periods[i], intent.getStringExtra("middleIntent"));
        }

        ((EditText) home.findViewById(R.id.check_number_input)).setText("1234");
        home.findViewById(R.id.check_last7days).performClick();
        Intent check = shadowOf(home).getNextStartedActivity();
        assertEquals(LotteryNumberListActivity.class.getName(), check.getComponent().getClassName());
        assertEquals("1234", check.getStringExtra("lotteryNumber"));
        assertEquals("last7days", check.getStringExtra("clickedType"));

        home.findViewById(R.id.share_app).performClick();
        // Sharing goes through a chooser intent.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(home).getNextStartedActivity().getAction());
    }

    @Test
    public void theFallbackInterstitialIsKeptOnceLoaded() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Backdates the first install time by three days, 3 × 86,400,000 ms.
        shadowOf(home.getPackageManager()).getInternalMutablePackageInfo(home.getPackageName()).firstInstallTime = System.currentTimeMillis() - 3 * 86_400_000L;
        // adEnabled and the fallback unit id are statics shared by every test. adEnabled is set
        // back to 0 in finally even when the assertion fails.
        AdConfig.adEnabled = 1;
        AdConfig.fallbackAdUnitId = "fallback-unit";
        try {
            AdHelper helper = new AdHelper(home, 2);
            helper.homeAdCallback = new MainActivity.HomeAdCallback(home);
            // Idling the main looper lets the ad load's callbacks run before the unit id is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("fallback-unit", helper.interstitialAd.adUnitId);
        } finally {
            AdConfig.adEnabled = 0;
        }
    }

    @Test
    public void backAsksBeforeLeavingHome() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Back opens a confirm dialog. The negative button keeps the home screen open; a second
        // back then the positive button finishes it.
        home.getOnBackPressedDispatcher().onBackPressed();
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(home.isFinishing());
        home.getOnBackPressedDispatcher().onBackPressed();
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(home.isFinishing());
    }

    @Test
    public void homeAsksForNotificationsThenStorage() {
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // With notifications off, the first dialog's positive button opens the app's notification
        // settings.
        shadowOf(notifications).setNotificationsEnabled(false);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", shadowOf(home).getNextStartedActivity().getAction());

        // With notifications on, the first dialog leads instead to a request for the storage write
        // permission.
        shadowOf(notifications).setNotificationsEnabled(true);
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertNotNull(shadowOf(home).getLastRequestedPermission());
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
    }
}
