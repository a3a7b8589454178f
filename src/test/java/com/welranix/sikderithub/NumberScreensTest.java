/*
 * Drives the number screens under Robolectric against the TestServer rule; tests that need other
 * data pass a modified LotteryServer.loadData() copy to serve(). Each test builds an activity,
 * polls with waitFor until a loading or content view changes visibility, then checks adapter
 * counts and rows bound by bind(). Clicks are followed by taking the next started intent and
 * building the target activity from it. numberOf takes real winning numbers from the same draw
 * data, so the searches have known matches.
 */
package com.welranix.sikderithub;

import static com.welranix.sikderithub.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.welranix.sikderithub.Activity.FullMiddleNumberActivity;
import com.welranix.sikderithub.Activity.OldTargetNumberActivity;
import com.welranix.sikderithub.Activity.PickNumberActivity;
import com.welranix.sikderithub.Activity.TargetNumberActivity;
import com.welranix.sikderithub.Activity.lottery_middle_number.LotteryMiddleActivity;
import com.welranix.sikderithub.Activity.lottery_number_check.LotteryNumberListActivity;
import com.welranix.sikderithub.Activity.lottery_number_check.SingleResultViewActivity;
import com.welranix.sikderithub.Model.LotteryNumber.LotteryNumberModel;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.LotteryServer;

@RunWith(RobolectricTestRunner.class)
public class NumberScreensTest {
    @Rule
    public final TestServer server = new TestServer();

    /** Binds one row of a list the way the list itself would. */
    private static RecyclerView.ViewHolder bind(RecyclerView list, int position) {
        // Raw adapter type, since the row type differs between screens.
        RecyclerView.Adapter adapter = list.getAdapter();
        // The parent is a detached FrameLayout, so rows are built outside RecyclerView layout
        // while the view type of the position is still honoured.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(list.getContext()), adapter.getItemViewType(position));
        // The holder is returned so a test can bind it again to another position, as a recycled
        // row would be.
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    /** The last three digits of a number that won the given number of days ago. */
    private static String numberOf(int day) throws Exception {
        JsonObject data = LotteryServer.loadData();
        for (com.google.gson.JsonElement draw : data.getAsJsonArray("draws")) {
            // Callers pass negative offsets such as -3; a draw matches when its day field equals
            // that value.
            if (draw.getAsJsonObject().get("day").getAsInt() == day) {
                // Takes the first number of that draw and drops its first four characters.
                return draw.getAsJsonObject().getAsJsonArray("numbers").get(0).getAsString().substring(4);
            }
        }
        // No draw on that day fails the test instead of returning a value.
        throw new AssertionError();
    }

    @Test
    public void targetNumbersBySlotAndOldTargetsByDay() throws Exception {
        TargetNumberActivity targets = Robolectric.buildActivity(TargetNumberActivity.class).setup().get();
        // The content layout turns visible once loading has ended.
        waitFor(() -> targets.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals(3, targets.adapter.getItemCount());
        // Position 2 is an empty slot: it shows the badge and hides the slot card.
        RecyclerView.ViewHolder recycled = bind(targets.numberList, 2);
        View night = recycled.itemView;
        assertNotNull(night.findViewById(R.id.emptySlotBadge));
        assertEquals(View.GONE, night.findViewById(R.id.slotCard).getVisibility());
        // Rebinding the same holder to position 0 must remove the badge and show the card again,
        // so state left by an earlier bind does not leak into a recycled row.
        targets.adapter.onBindViewHolder(recycled, 0);
        assertNull(night.findViewById(R.id.emptySlotBadge));
        assertEquals(View.VISIBLE, night.findViewById(R.id.slotCard).getVisibility());
        RecyclerView morning = bind(targets.numberList, 0).itemView.findViewById(R.id.slotNumberList);
        // The morning slot's inner list holds its three numbers plus one extra row.
        assertEquals(3 + 1, morning.getAdapter().getItemCount());

        targets.oldNumbersCard.performClick();
        // The click's intent is captured by the shadow and fed straight into the next activity.
        Intent intent = shadowOf(targets).getNextStartedActivity();
        OldTargetNumberActivity old = Robolectric.buildActivity(OldTargetNumberActivity.class, intent).setup().get();
        waitFor(() -> old.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, old.nextBtn.getVisibility());
        assertEquals(3, old.targetAdapter.getItemCount());
        // The first old row is dated yesterday, formatted dd-MM-yyyy.
        String yesterday = LocalDate.now().minusDays(1).format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
        assertEquals(yesterday, ((TextView) bind(old.targetList, 0).itemView.findViewById(R.id.oldTargetDate)).getText().toString());
        old.nextBtn.performClick();
        // Next moves the offset on by the page size of three.
        assertEquals(3, old.targetAdapter.offset);
    }

    @Test
    public void luckyNumberSearch() throws Exception {
        PickNumberActivity pick = Robolectric.buildActivity(PickNumberActivity.class).setup().get();
        pick.numberInput.setText("5");
        pick.searchLayout.performClick();
        // A single digit is refused with a toast before any search starts.
        assertEquals("Give at least 2 digits", ShadowToast.getTextOfLatestToast());

        // A suffix of a real number from three days ago is sure to match; results are expected to
        // number between 1 and 30.
        pick.numberInput.setText(numberOf(-3).substring(1));
        pick.searchLayout.performClick();
        waitFor(() -> pick.loadingAnimation.getVisibility() == View.GONE);
        assertTrue(pick.arrayList.size() > 0 && pick.arrayList.size() <= 30);
        assertEquals(View.VISIBLE, pick.numberList.getVisibility());
        // Clicking the first row opens SingleResultViewActivity, carrying that row's win date as
        // "resultDate".
        bind(pick.numberList, 0).itemView.performClick();
        Intent row = shadowOf(pick).getNextStartedActivity();
        assertEquals(SingleResultViewActivity.class.getName(), row.getComponent().getClassName());
        assertEquals(((LotteryNumberModel) pick.arrayList.get(0)).getWinDate(), row.getStringExtra("resultDate"));

        // A term with no match ends with the content layout shown again, and its back button
        // finishes the activity.
        pick.numberInput.setText("no such number");
        pick.searchLayout.performClick();
        waitFor(() -> pick.contentLayout.getVisibility() == View.VISIBLE);
        pick.findViewById(R.id.btn_GoBackID).performClick();
        assertTrue(pick.isFinishing());
    }

    @Test
    public void middleNumbersOfEveryPeriodOpenTheFullNumber() throws Exception {
        // Every period key must yield at least one item with the empty layout hidden.
        for (String period : new String[] {"more", "less", "more7days", "less7days", "more30days", "less30days"}) {
            Intent intent = new Intent().putExtra("middleIntent", period);
            LotteryMiddleActivity middle = Robolectric.buildActivity(LotteryMiddleActivity.class, intent).setup().get();
            waitFor(() -> middle.loadingAnimation.getVisibility() == View.GONE);
            assertTrue(period, middle.items.size() > 0);
            assertEquals(View.GONE, middle.layout.getVisibility());
        }
        LotteryMiddleActivity middle = Robolectric.buildActivity(LotteryMiddleActivity.class, new Intent().putExtra("middleIntent", "more30days")).setup().get();
        waitFor(() -> middle.loadingAnimation.getVisibility() == View.GONE);
        // Clicking the middle name on the first row opens the full number screen.
        bind(middle.resultList, 0).itemView.findViewById(R.id.middleName).performClick();
        Intent full = shadowOf(middle).getNextStartedActivity();
        FullMiddleNumberActivity number = Robolectric.buildActivity(FullMiddleNumberActivity.class, full).setup().get();
        // The empty string forces string concatenation; the three parts joined must be seven
        // characters long and contain the middle name that was clicked.
        String shown = ((TextView) number.findViewById(R.id.full_first)).getText() + "" + ((TextView) number.findViewById(R.id.full_middle)).getText() + ((TextView) number.findViewById(R.id.full_second)).getText();
        assertEquals(7, shown.length());
        assertTrue(shown.contains(full.getStringExtra("middleName")));
    }

    @Test
    public void noMiddleNumbersShowTheEmptyStateWithRetry() throws Exception {
        JsonObject data = LotteryServer.loadData();
        // An empty draws array leaves nothing to list, which brings up the empty state.
        data.add("draws", new JsonArray());
        server.serve(data);
        ActivityController<LotteryMiddleActivity> controller = Robolectric.buildActivity(LotteryMiddleActivity.class, new Intent().putExtra("middleIntent", "less")).setup();
        LotteryMiddleActivity middle = controller.get();
        waitFor(() -> middle.layout.getVisibility() == View.VISIBLE);
        middle.findViewById(R.id.retry).performClick();
        // Retry is expected to replace the activity, which the controller then reports as a new
        // instance.
        waitFor(() -> controller.get() != middle);
    }

    private LotteryNumberListActivity check(String number, String clickedType) throws Exception {
        // The extras pick the number to check and the period to search.
        Intent intent = new Intent().putExtra("lotteryNumber", number).putExtra("clickedType", clickedType);
        LotteryNumberListActivity list = Robolectric.buildActivity(LotteryNumberListActivity.class, intent).setup().get();
        waitFor(() -> list.loadingAnimation.getVisibility() == View.GONE);
        return list;
    }

    @Test
    public void numberCheckOverEachPeriodOpensTheDraw() throws Exception {
        String yesterday = LocalDate.now().minusDays(1).format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
        // A number from yesterday under "yesterday" must give only rows dated yesterday.
        LotteryNumberListActivity list = check(numberOf(-1), "yesterday");
        assertTrue(list.items.size() > 0);
        for (Object item : list.items) {
            assertEquals(yesterday, ((LotteryNumberModel) item).getWinDate());
        }
        // Five days ago falls inside the last7days period.
        assertTrue(check(numberOf(-5), "last7days").items.size() > 0);
        // Thirty days ago is checked under "all".
        list = check(numberOf(-30), "all");
        assertEquals(View.VISIBLE, list.resultList.getVisibility());

        bind(list.resultList, 0).itemView.performClick();
        Intent row = shadowOf(list).getNextStartedActivity();
        SingleResultViewActivity draw = Robolectric.buildActivity(SingleResultViewActivity.class, row).setup().get();
        waitFor(() -> draw.loadingAnimation.getVisibility() == View.GONE);
        // The draw title starts with the date passed in the intent, and the hidden layout stays
        // gone once loaded.
        assertTrue(draw.titleText.getText().toString().startsWith(row.getStringExtra("resultDate")));
        assertEquals(View.GONE, draw.hiddenLayout.getVisibility());
    }

    @Test
    public void numberCheckWithNoWinShowsTheNotFoundDialog() throws Exception {
        for (String clickedType : new String[] {"yesterday", "last7days", "all"}) {
            LotteryNumberListActivity list = check("no such number", clickedType);
            // The not-found dialog appears after the request completes, so it is polled for.
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            // Retry in that dialog finishes the list activity.
            ShadowDialog.getLatestDialog().findViewById(R.id.retry).performClick();
            assertTrue(clickedType, list.isFinishing());
            // Clears dialogs so the next iteration's wait cannot see this one.
            ShadowDialog.reset();
        }
    }
}
