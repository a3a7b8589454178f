/*
 * Checks the result screens against the TestServer backend: today's slot and latest results,
 * yesterday's list, paged and date-searched old results, the bumper list and the image downloader.
 * openFromToday clicks a button on the today screen, builds SingleResultActivity from the captured
 * intent and waits until loading ends. Failure paths call server.after() before any request, or
 * serve data whose draws array is empty.
 */
package com.welranix.sikderithub;

import static com.welranix.sikderithub.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.welranix.sikderithub.Activity.BumperResultActivity;
import com.welranix.sikderithub.Activity.OldResultActivity;
import com.welranix.sikderithub.Activity.SingleResultActivity;
import com.welranix.sikderithub.Activity.TodayResultActivity;
import com.welranix.sikderithub.Activity.YesterdayResultActivity;
import com.welranix.sikderithub.Model.ResultModel;

import java.time.LocalDate;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.download.ImageDownloader;
import app.result.list.BumperResultAdapter;
import server.LotteryServer;

@RunWith(RobolectricTestRunner.class)
public class ResultScreensTest {
    @Rule
    public final TestServer server = new TestServer();

    /**
     * The button id decides which result the opened screen loads.
     */
    private static SingleResultActivity openFromToday(int button) throws Exception {
        TodayResultActivity today = Robolectric.buildActivity(TodayResultActivity.class).setup().get();
        today.findViewById(button).performClick();
        Intent intent = shadowOf(today).getNextStartedActivity();
        SingleResultActivity result = Robolectric.buildActivity(SingleResultActivity.class, intent).setup().get();
        // Loading ends on success and on failure alike, so callers check the outcome themselves.
        waitFor(() -> result.loadingAnimation.getVisibility() == View.GONE);
        return result;
    }

    @Test
    public void todaysSlotResultShowsAndDownloads() throws Exception {
        // btn3 opens the 08:00 PM slot, which shows the ad layout.
        SingleResultActivity result = openFromToday(R.id.btn3);
        assertEquals("Today : 08:00 PM Result", result.titleText.getText().toString());
        assertEquals(View.VISIBLE, result.adLayout.getVisibility());
        // One download request is enqueued, for an image URL ending in "-3.png".
        result.downloadButton.performClick();
        DownloadManager downloads = (DownloadManager) result.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertTrue(shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString().endsWith("-3.png"));
    }

    @Test
    public void latestResultIsTheNewestBumperDraw() throws Exception {
        // btn4 opens the newest bumper draw, shown under the 06:00 PM title with the ad layout
        // hidden.
        SingleResultActivity result = openFromToday(R.id.btn4);
        assertEquals("Today : 06:00 PM Result", result.titleText.getText().toString());
        assertEquals(View.GONE, result.adLayout.getVisibility());
    }

    @Test
    public void aFailedResultRequestStopsLoadingAndSaysSo() throws Exception {
        // Requests are made after server.after(), so both loads fail; the toast log is reset each
        // round so an earlier toast cannot satisfy the check.
        server.after();
        for (int button : new int[] {R.id.btn3, R.id.btn4}) {
            ShadowToast.reset();
            openFromToday(button);
            assertEquals("Could not load the result. Please try again.", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void yesterdayListsItsThreeDraws() throws Exception {
        YesterdayResultActivity yesterday = Robolectric.buildActivity(YesterdayResultActivity.class).setup().get();
        waitFor(() -> yesterday.loadingAnimation.getVisibility() == View.GONE);
        // Yesterday has three draws, and the empty layout stays hidden.
        assertEquals(3, yesterday.adapter.getItemCount());
        assertEquals(View.GONE, yesterday.layout.getVisibility());
    }

    @Test
    public void oldResultsPageByThreeAndSearchByDate() throws Exception {
        OldResultActivity old = Robolectric.buildActivity(OldResultActivity.class).setup().get();
        waitFor(() -> old.contentLayout.getVisibility() == View.VISIBLE);
        // Pages hold three results; next moves the offset to 3 and previous back to 0.
        assertEquals(3, old.resultAdapter.getItemCount());
        old.findViewById(R.id.btn_nextID).performClick();
        assertEquals(3, old.resultAdapter.offset);
        old.previousBtn.performClick();
        assertEquals(0, old.resultAdapter.offset);

        old.dateCard.performClick();
        // Searching before a date is picked only shows a toast.
        assertEquals("Please Input Your Date", ShadowToast.getTextOfLatestToast());

        old.dateLayout.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate twoDaysAgo = LocalDate.now().minusDays(2);
        // DatePicker months count from zero, hence the minus one.
        picker.updateDate(twoDaysAgo.getYear(), twoDaysAgo.getMonthValue() - 1, twoDaysAgo.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work queued by the positive button before searching.
        shadowOf(Looper.getMainLooper()).idle();
        old.dateCard.performClick();
        waitFor(() -> old.animationLoading.getVisibility() == View.GONE);
        // Two days ago has three draws; the results scroll view shows and the main layout hides.
        assertEquals(3, old.oldResultAdapter.getItemCount());
        assertEquals(View.VISIBLE, old.nestedScrollView.getVisibility());
        assertEquals(View.GONE, old.mainLayout.getVisibility());

        JsonObject noDraws = LotteryServer.loadData();
        noDraws.add("draws", new JsonArray());
        server.serve(noDraws);
        OldResultActivity empty = Robolectric.buildActivity(OldResultActivity.class).setup().get();
        waitFor(() -> empty.loadingLayout.getVisibility() == View.GONE);
        // With no draws the empty animation is shown once loading ends.
        assertTrue(empty.animationEmpty.isShown());
    }

    @Test
    public void bumperResultsListEveryBumperDraw() throws Exception {
        BumperResultActivity bumper = Robolectric.buildActivity(BumperResultActivity.class).setup().get();
        waitFor(() -> bumper.loadingAnimation.getVisibility() == View.GONE);
        // Six bumper draws in the served data.
        assertEquals(6, bumper.adapter.getItemCount());

        int image = 0;
        int pdf = 0;
        while (((ResultModel) bumper.results.get(pdf)).getLink_type() == 1) pdf++;
        while (((ResultModel) bumper.results.get(image)).getLink_type() != 1) image++;
        // pdf is the first index whose link type is not 1 and image the first whose type is 1; the
        // row is created by hand and added to the content view.
        BumperResultAdapter.BumperViewHolder row = (BumperResultAdapter.BumperViewHolder) bumper.adapter.onCreateViewHolder(bumper.resultList, 0);
        ((ViewGroup) bumper.findViewById(android.R.id.content)).addView(row.itemView);
        // The image row's drawable arrives later, so it is polled for.
        bumper.adapter.onBindViewHolder(row, image);
        waitFor(() -> row.photoView.getDrawable() != null);
        // Rebinding to a non-image row must clear the drawable left by the image row.
        bumper.adapter.onBindViewHolder(row, pdf);
        assertNull(row.photoView.getDrawable());
    }

    @Test
    public void imageDownloaderSavesTheResultImage() throws Exception {
        YesterdayResultActivity activity = Robolectric.buildActivity(YesterdayResultActivity.class).setup().get();
        ImageDownloader downloader = new ImageDownloader(activity);
        // doInBackground runs directly on the test thread and returns true once the image is
        // saved.
        assertTrue(downloader.doInBackground(activity.getString(R.string.base_url) + "image/result.png"));
        // A true result produces the success toast.
        downloader.onPostExecute(true);
        assertEquals("Downloaded successfully.", ShadowToast.getTextOfLatestToast());
        // Nothing listens on port 1, so the refused connection yields false.
        assertFalse(new ImageDownloader(activity).doInBackground("http://127.0.0.1:1/refused.png"));
    }
}
