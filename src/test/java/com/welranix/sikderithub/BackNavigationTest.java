/*
 * Checks that every listed screen finishes both when the system back is dispatched and when its
 * toolbar back view is clicked. Robolectric runs each screen with the test server rule active.
 * Each screen is built twice, once per route, because the first route has already finished that
 * instance.
 */
package com.welranix.sikderithub;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.welranix.sikderithub.Activity.BumperResultActivity;
import com.welranix.sikderithub.Activity.FullMiddleNumberActivity;
import com.welranix.sikderithub.Activity.OldResultActivity;
import com.welranix.sikderithub.Activity.OldTargetNumberActivity;
import com.welranix.sikderithub.Activity.PickNumberActivity;
import com.welranix.sikderithub.Activity.SingleResultActivity;
import com.welranix.sikderithub.Activity.TargetNumberActivity;
import com.welranix.sikderithub.Activity.TodayResultActivity;
import com.welranix.sikderithub.Activity.WebViewActivity;
import com.welranix.sikderithub.Activity.YesterdayResultActivity;
import com.welranix.sikderithub.Activity.lottery_middle_number.LotteryMiddleActivity;
import com.welranix.sikderithub.Activity.lottery_number_check.LotteryNumberListActivity;
import com.welranix.sikderithub.Activity.lottery_number_check.SingleResultViewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class BackNavigationTest {
    @Rule
    public final TestServer server = new TestServer();

    /**
     * Every screen gets the middleIntent extra "more", the value the home screen's first middle
     * button sends. setup takes the activity through create, start and resume before it is
     * returned.
     */
    private static AppCompatActivity open(Class<? extends AppCompatActivity> screen) {
        return Robolectric.buildActivity(screen, new Intent().putExtra("middleIntent", "more")).setup().get();
    }

    @Test
    public void systemBackAndToolbarBackLeaveEveryScreen() {
        // All entries must be AppCompatActivity subclasses; asSubclass throws ClassCastException
        // for any other class added here.
        Class<?>[] screens = {TodayResultActivity.class, YesterdayResultActivity.class, OldResultActivity.class, TargetNumberActivity.class,
                OldTargetNumberActivity.class, PickNumberActivity.class, SingleResultActivity.class, WebViewActivity.class,
                BumperResultActivity.class, FullMiddleNumberActivity.class, LotteryMiddleActivity.class, LotteryNumberListActivity.class,
                SingleResultViewActivity.class};
        for (Class<?> screen : screens) {
            AppCompatActivity activity = open(screen.asSubclass(AppCompatActivity.class));
            activity.getOnBackPressedDispatcher().onBackPressed();
            // The simple name is the assertion message, so a failure names the screen that stayed
            // open.
            assertTrue(screen.getSimpleName(), activity.isFinishing());

            activity = open(screen.asSubclass(AppCompatActivity.class));
            // Screens use one of two ids for their back view: homeBtnID when it is present,
            // otherwise back_button. A screen with neither gets a null view, and the click throws
            // a NullPointerException.
            int toolbarBack = activity.findViewById(R.id.homeBtnID) != null ? R.id.homeBtnID : R.id.back_button;
            activity.findViewById(toolbarBack).performClick();
            assertTrue(screen.getSimpleName(), activity.isFinishing());
        }
    }
}
