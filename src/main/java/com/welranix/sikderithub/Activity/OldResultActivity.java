/*
 * Builds the past-results screen. It inflates the layout, wires the toolbar and system back
 * navigation, and sets up two RecyclerViews whose adapters get model lists created here. A
 * Retrofit request for old results is started with a ResultCallback that receives this activity.
 * The views, adapters and lists are public fields, so objects handed the activity can reach them.
 * Next and previous buttons page the first adapter by changing its offset and then return both
 * scroll positions to the top. Today's date is shown, and the date card and date row get search
 * and picker listeners.
 */
package com.welranix.sikderithub.Activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.welranix.sikderithub.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import adapter.ResultAdapter;
import app.ads.AdHelper;
import net.garrobex.ResultCallback;
import app.result.list.OldResultAdapter;
import app.listeners.BackNavigationCallback;
import app.listeners.OldDatePickerListener;
import app.listeners.OldResultSearchListener;
import helper.BackHelper;
import network.ApiClient;

import soup.neumorphism.NeumorphCardView;

/**
 * Activity for viewing past results.
 */
public class OldResultActivity extends AppCompatActivity {

    // Toolbar helper for back navigation
    public BackHelper toolbarHelper;
    // Toolbar elements
    public TextView titleText;
    public Button previousBtn;
    public Calendar calendar;
    public RecyclerView resultList;
    public ResultAdapter resultAdapter;
    /**
     * Raw ArrayList that becomes the same object as resultAdapter.models, so items added to either
     * are the items the adapter sees.
     */
    public ArrayList resultModelArrayList;
    public RecyclerView oldResultList;
    public OldResultAdapter oldResultAdapter;
    public ArrayList oldResultArrayList;

    public String subtitle = "";

    public NestedScrollView nestedScrollView;
    public NestedScrollView nestedScrollView2;

    public LinearLayout dateLayout;
    public TextView dateText;
    public NeumorphCardView dateCard;

    public LottieAnimationView animationLoading;
    public LottieAnimationView animationEmpty;
    public LinearLayout loadingLayout;
    public LinearLayout mainLayout;
    public LinearLayout contentLayout;
    public LinearLayoutManager linearLayoutManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_result_layout);

        // Initialize back navigation
        toolbarHelper = new BackHelper(this);

        // Setup toolbar with home button and title
        titleText = findViewById(R.id.titleID);
        ImageView homeBtn = findViewById(R.id.homeBtnID);
        titleText.setText(R.string.old_result);
        // The AdHelper instance is not kept; it is only constructed with this activity and the
        // argument 1.
        new AdHelper(this, 1);

        // Handle home button click
        homeBtn.setOnClickListener(view -> {
            toolbarHelper.goBack();
        });

        oldResultList = findViewById(R.id.oldResultListID);
        animationLoading = findViewById(R.id.lottie_oldLoadingID);

        mainLayout = findViewById(R.id.mainLayoutID);
        animationEmpty = findViewById(R.id.lottie_emptyID);
        dateLayout= findViewById(R.id.dateLayoutID);
        Button nextBtn = findViewById(R.id.btn_nextID);
        previousBtn = findViewById(R.id.btn_PreviousID);
        resultList = findViewById(R.id.result_recyclerviewID);
        contentLayout = findViewById(R.id.contentLayoutID);
        dateText=findViewById(R.id.dateTxtID);
        nestedScrollView = findViewById(R.id.layoutID);
        nestedScrollView2 = findViewById(R.id.layout34ID);
        loadingLayout = findViewById(R.id.animLayoutID);
        dateCard = findViewById(R.id.dateCardID);


        // A separate vertical manager is made here because a LayoutManager can be attached to only
        // one RecyclerView; linearLayoutManager goes to the second list.
        LinearLayoutManager scrubLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        resultModelArrayList = new ArrayList<>();
        resultList.setLayoutManager(scrubLayoutManager);
        resultAdapter = new ResultAdapter();
        // Offset starts at 0, so paging begins at the first model.
        resultAdapter.offset = 0;
        resultAdapter.context = this;
        resultAdapter.models = resultModelArrayList;
        // A fixed size lets RecyclerView skip re-measuring itself when the adapter contents
        // change.
        resultList.setHasFixedSize(true);
        resultList.setAdapter(resultAdapter);

        // Load old results from API
        ApiClient.getInstance().getOldResults().enqueue(new ResultCallback(this, 17));

        // Setup pagination buttons, the offset moves by 3 items
        nextBtn.setOnClickListener(v -> {
            // With 7 models the offset goes from 0 to 3 because 3 < 7, then from 3 to 6 because 6
            // < 7, then stays at 6 because 9 is not below 7; with an empty list it never moves.
            if (resultAdapter.offset + 3 < resultAdapter.models.size()){
                resultAdapter.offset = resultAdapter.offset + 3;
                resultAdapter.refresh();
            }

            // Previous is enabled on every next click, whether or not the offset moved.
            previousBtn.setEnabled(true);
            resultList.smoothScrollToPosition(0);
            // Scrolling by the negated current position returns to the origin; a scrollY of 480
            // becomes a scroll of -480.
            nestedScrollView2.smoothScrollBy(0 - nestedScrollView2.getScrollX(), 0 - nestedScrollView2.getScrollY());

        });

        previousBtn.setOnClickListener(v -> {
            // The >= 3 check keeps the offset from going negative: from 6 it goes to 3, then to 0,
            // and at 0 a click only resets the scroll.
            if (resultAdapter.offset >= 3){
                resultAdapter.offset = resultAdapter.offset - 3;
                resultAdapter.refresh();
            }

            resultList.smoothScrollToPosition(0);
            nestedScrollView2.smoothScrollBy(0 - nestedScrollView2.getScrollX(), 0 - nestedScrollView2.getScrollY());
        });


        // Initialize old results list
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Retrofit delivers enqueue callbacks on the main thread after onCreate returns, so this
        // second adapter is in place before the old-results callback can run.
        oldResultArrayList = new ArrayList<>();
        oldResultList.setLayoutManager(linearLayoutManager);
        oldResultAdapter = new OldResultAdapter();
        oldResultAdapter.activity = this;
        oldResultAdapter.models = oldResultArrayList;
        oldResultList.setHasFixedSize(true);
        oldResultList.setAdapter(oldResultAdapter);

        // Display current date
        calendar = Calendar.getInstance();
        // The calendar is stored, but the displayed text is formatted from a separate new Date;
        // both capture the moment onCreate runs.
        Locale locale = Locale.getDefault();
        // The pattern gives year, month and day separated by slashes; the default locale can
        // change the digits used.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd", locale);

        String strDate = sdf.format(new Date());
        dateText.setText("Old Date : "+strDate);

        // Both listeners receive the activity and so can reach dateText, calendar and the adapters
        // through its public fields.
        dateCard.setOnClickListener(new OldResultSearchListener(this));
        dateLayout.setOnClickListener(new OldDatePickerListener(this));

        // Handle back button press
        BackNavigationCallback backNavigationCallback = new BackNavigationCallback(OldResultActivity.this, 2);
        // With the activity as lifecycle owner, the callback is active only while the activity is
        // started and is removed on destroy.
        getOnBackPressedDispatcher().addCallback(OldResultActivity.this, backNavigationCallback);
    }


}
