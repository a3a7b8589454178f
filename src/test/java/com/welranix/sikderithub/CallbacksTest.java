/*
 * Feeds each callback's onResponse a Gson-parsed answer built from literal JSON and passes null
 * for the Call. It then checks which views the callback showed or hid and how many items it kept.
 * Activities are built by Robolectric with an empty intent, so any extras a screen reads are
 * absent.
 */
package com.welranix.sikderithub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.welranix.sikderithub.Activity.MainActivity;
import com.welranix.sikderithub.Activity.OldResultActivity;
import com.welranix.sikderithub.Activity.OldTargetNumberActivity;
import com.welranix.sikderithub.Activity.PickNumberActivity;
import com.welranix.sikderithub.Activity.YesterdayResultActivity;
import com.welranix.sikderithub.Activity.lottery_middle_number.LotteryMiddleActivity;
import com.welranix.sikderithub.Activity.lottery_number_check.LotteryNumberListActivity;
import com.welranix.sikderithub.Activity.lottery_number_check.SingleResultViewActivity;
import com.welranix.sikderithub.Model.DataResponse;
import com.welranix.sikderithub.Model.LotteryNumber.LotteryNumberResponse;
import com.welranix.sikderithub.Model.Notice.NoticeModelResponse;
import com.welranix.sikderithub.Model.ResultModelResponse;
import com.welranix.sikderithub.Model.SingleResultResponse;

import java.lang.reflect.Type;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import callbacks.AdmobCallback;
import config.AdConfig;
import helper.BackHelper;
import middle.MiddleResultCallback;
import net.garrobex.CallbackDispatcher;
import net.garrobex.ResultCallback;
import numbercheck.SingleResultCallback;
import app.listeners.NoticeResponseCallback;
import retrofit2.Response;

/** The callbacks' own branches, each answered directly; no server runs here. */
@RunWith(RobolectricTestRunner.class)
public class CallbacksTest {

    /**
     * Response.success marks the answer as a successful HTTP response, so each callback gets past
     * its HTTP check and reaches its body checks. Taking a Type lets generic responses built with
     * TypeToken be parsed too.
     */
    private static Response answer(Type type, String json) {
        return Response.success(new Gson().fromJson(json, type));
    }

    /**
     * The raw casts let one helper build any activity class. The result is cast, unchecked, to the
     * caller's type.
     */
    private static <T> T open(Class<T> screen) {
        return (T) Robolectric.buildActivity((Class) screen, new Intent()).setup().get();
    }

    /** A number check answer: one winning number for each of the given days ago. */
    private static String numbers(String message, int... daysAgo) {
        StringBuilder data = new StringBuilder();
        for (int days : daysAgo) {
            // Dates are relative to the real clock in dd-MM-yyyy form: 1 gives yesterday's date, 0
            // today's. Period filters are tested against today.
            String date = LocalDate.now().minusDays(days).format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
            // A comma goes before every entry after the first. Each entry has the same number and
            // slot 1.
            data.append(data.length() == 0 ? "" : ",").append("{\"number\":\"1234567\",\"winDate\":\"").append(date).append("\",\"slot\":1}");
        }
        // With no daysAgo the data array is empty.
        return "{\"error\":false,\"message\":\"" + message + "\",\"data\":[" + data + "]}";
    }

    @Test
    public void errorFlagsAndEmptyDataShowTheEmptyStates() {
        YesterdayResultActivity yesterday = open(YesterdayResultActivity.class);
        // An error flag with no data must make the yesterday screen's layout visible.
        new ResultCallback(yesterday, 19).onResponse(null, answer(ResultModelResponse.class, "{\"error\":true}"));
        assertEquals(View.VISIBLE, yesterday.layout.getVisibility());

        OldResultActivity old = open(OldResultActivity.class);
        // An empty data list still counts as empty when the error flag is false: the empty
        // animation shows and the content hides.
        new ResultCallback(old, 17).onResponse(null, answer(ResultModelResponse.class, "{\"error\":false,\"data\":[]}"));
        assertEquals(View.VISIBLE, old.animationEmpty.getVisibility());
        assertEquals(View.GONE, old.contentLayout.getVisibility());
        // The animation is hidden again so the next assertion sees only what CallbackDispatcher
        // sets.
        old.animationEmpty.setVisibility(View.GONE);
        new CallbackDispatcher(old, 8).onResponse(null, answer(ResultModelResponse.class, "{\"error\":true}"));
        assertEquals(View.VISIBLE, old.animationEmpty.getVisibility());
        assertEquals(View.GONE, old.animationLoading.getVisibility());

        LotteryMiddleActivity middle = open(LotteryMiddleActivity.class);
        new MiddleResultCallback(middle, 2).onResponse(null, answer(DataResponse.class, "{\"error\":false,\"data\":[]}"));
        assertEquals(View.VISIBLE, middle.layout.getVisibility());

        SingleResultViewActivity single = open(SingleResultViewActivity.class);
        // Matches SingleResultCallback's error branch: the hidden layout shows and the content
        // goes.
        new SingleResultCallback(single).onResponse(null, answer(SingleResultResponse.class, "{\"error\":true}"));
        assertEquals(View.VISIBLE, single.hiddenLayout.getVisibility());
        assertEquals(View.GONE, single.contentLayout.getVisibility());

        MainActivity home = open(MainActivity.class);
        // The header card is made visible first, so if it ends up gone the notice callback hid it.
        home.headerCard.setVisibility(View.VISIBLE);
        new NoticeResponseCallback(home).onResponse(null, answer(NoticeModelResponse.class, "{\"error\":true}"));
        assertEquals(View.GONE, home.headerCard.getVisibility());

        // adEnabled is a static shared across tests. An error answer must leave it at 0 even
        // though its data says 1, which relies on HomeTest resetting it to 0 in its finally.
        new AdmobCallback().onResponse(null, answer(DataResponse.class, "{\"error\":true,\"data\":{\"adEnabled\":1}}"));
        assertEquals(0, AdConfig.adEnabled);
    }

    @Test
    public void oldTargetPagingShowsOnlyForMoreThanThreeDays() {
        OldTargetNumberActivity old = open(OldTargetNumberActivity.class);
        // TypeToken keeps the generic element type, so Gson builds OldTargetModel entries rather
        // than plain maps.
        Type days = new com.google.gson.reflect.TypeToken<DataResponse<java.util.ArrayList<com.welranix.sikderithub.Model.OldTargetModel>>>() { }.getType();
        new CallbackDispatcher(old, 9).onResponse(null, answer(days, "{\"data\":[{\"date\":\"a\"},{\"date\":\"b\"},{\"date\":\"c\"}]}"));
        assertEquals(3, old.targetArrayList.size());
        // Three days fill the list and keep the next button hidden.
        assertEquals(View.GONE, old.nextBtn.getVisibility());
        new CallbackDispatcher(old, 9).onResponse(null, answer(days, "{\"data\":[{\"date\":\"d\"}]}"));
        // One more day in a second answer makes both the next and previous buttons visible.
        assertEquals(View.VISIBLE, old.nextBtn.getVisibility());
        assertEquals(View.VISIBLE, old.previousBtn.getVisibility());
    }

    @Test
    public void numberChecksKeepTheirPeriodAndCap() {
        LotteryNumberListActivity week = open(LotteryNumberListActivity.class);
        // Of entries dated 0, 7, 8 and 30 days ago, the week check keeps exactly two.
        new CallbackDispatcher(week, 11).onResponse(null, answer(LotteryNumberResponse.class, numbers("data found", 0, 7, 8, 30)));
        assertEquals(2, week.items.size());
        // The list is cleared so the next count covers only the next answer.
        week.items.clear();
        // A fresh int array holds zeros, so all sixty entries are dated today. The week list caps
        // them at 50.
        int[] many = new int[60];
        new CallbackDispatcher(week, 11).onResponse(null, answer(LotteryNumberResponse.class, numbers("data found", many)));
        assertEquals(50, week.items.size());

        LotteryNumberListActivity yesterday = open(LotteryNumberListActivity.class);
        String date = LocalDate.now().minusDays(1).format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
        // Given yesterday's date, BackHelper keeps one of the entries dated today, yesterday and
        // two days ago, and shows the result list.
        new BackHelper(yesterday, date).onResponse(null, answer(LotteryNumberResponse.class, numbers("data found", 0, 1, 2)));
        assertEquals(1, yesterday.items.size());
        assertEquals(View.VISIBLE, yesterday.resultList.getVisibility());

        PickNumberActivity pick = open(PickNumberActivity.class);
        // Forty entries dated today are capped at 30 on the pick screen.
        new CallbackDispatcher(pick, 10).onResponse(null, answer(LotteryNumberResponse.class, numbers("data found", new int[40])));
        assertEquals(30, pick.arrayList.size());
        // A "success" message with empty data shows the content layout and hides the number list.
        new CallbackDispatcher(pick, 10).onResponse(null, answer(LotteryNumberResponse.class, numbers("success")));
        assertEquals(View.VISIBLE, pick.contentLayout.getVisibility());
        assertEquals(View.GONE, pick.numberList.getVisibility());
    }

    @Test
    public void aSuccessMessageOrNoWinShowsTheNotFoundDialog() {
        LotteryNumberListActivity week = open(LotteryNumberListActivity.class);
        // A "success" message brings up the not-found dialog and keeps no items, even though the
        // data holds an entry for today.
        new CallbackDispatcher(week, 11).onResponse(null, answer(LotteryNumberResponse.class, numbers("success", 0)));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(week.items.isEmpty());
        // reset clears the latest dialog, so the next check can't pass on this one.
        ShadowDialog.reset();

        LotteryNumberListActivity all = open(LotteryNumberListActivity.class);
        new ResultCallback(all, 22).onResponse(null, answer(LotteryNumberResponse.class, numbers("success")));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.reset();

        LotteryNumberListActivity yesterday = open(LotteryNumberListActivity.class);
        // The entry is dated yesterday and so never matches 01-01-2000. The dialog shows despite
        // the "data found" message.
        new BackHelper(yesterday, "01-01-2000").onResponse(null, answer(LotteryNumberResponse.class, numbers("data found", 1)));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
