/*
 * Lists middle-number results for one of six periods, chosen by the "middleIntent" string extra.
 * onCreate wires the toolbar, ads and back handling, attaches a MiddleNumberAdapter to an empty
 * list, and hides middle_empty_view. It then maps the extra to one paged API call, a title string
 * and a period label for the adapter. The static showEmptyState reveals the empty view and
 * attaches a MiddleRetryListener to its retry button. attachBaseContext wraps the base context
 * with LocaleHelper, so this screen's resources and strings resolve through the wrapped context.
 */
package com.welranix.sikderithub.Activity.lottery_middle_number;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.welranix.sikderithub.R;

import java.util.ArrayList;

import app.download.LocaleHelper;
import app.listeners.BackNavigationCallback;
import app.ads.AdHelper;
import app.result.list.MiddleNumberAdapter;
import network.ApiClient;
import helper.BackHelper;
import middle.MiddleResultCallback;
import middle.MiddleRetryListener;

public class LotteryMiddleActivity extends AppCompatActivity {

    public RecyclerView resultList;

    public ArrayList items;
    public LottieAnimationView loadingAnimation;

    public MiddleNumberAdapter adapter;
    public LinearLayoutManager layoutManager;

    public BackHelper toolbarHelper;

    public TextView titleText;
    /**
     * middle_empty_view: hidden in onCreate and made visible only by showEmptyState.
     */
    public LinearLayout layout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lottery_middle);

        toolbarHelper = new BackHelper(this);

        titleText = findViewById(R.id.toolbar_title);
        ImageView back_button = findViewById(R.id.back_button);

        layout = findViewById(R.id.middle_empty_view);

        AdHelper adHelper = new AdHelper(this, 1);

        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toolbarHelper.goBack();
            }
        });

        BackNavigationCallback backCallback = new BackNavigationCallback(this, 6);
        getOnBackPressedDispatcher().addCallback(this, backCallback);

        resultList = findViewById(R.id.middle_result_list);
        loadingAnimation = findViewById(R.id.middle_loading_animation);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        items = new ArrayList();
        resultList.setLayoutManager(layoutManager);
        adapter = new MiddleNumberAdapter(this, items);
        resultList.setHasFixedSize(true);
        resultList.setAdapter(adapter);

        // Hidden before any request is queued, so a fresh screen never starts with the retry view
        // showing.
        layout.setVisibility(View.GONE);

        // Stays empty when the extra is missing or matches none of the six values. In that case no
        // request is sent, the title is left as it is, and the adapter receives "".
        String period = "";

        Intent intent = getIntent();
        String duration = intent.getStringExtra("middleIntent");

        // getStringExtra returns null when the extra is absent, so the check must come before the
        // equals calls below.
        if (duration != null) {

            // Matching is exact and case-sensitive, so "More" matches nothing. Mapping: "more" and
            // "less" go to yesterday with callback code 2; "more7days" and "less7days" go to
            // last7days with code 1; "less30days" and "more30days" go to last30days with code 0.
            if (duration.equals("more")){
                // Every branch requests page "1" and passes "10" as the second argument.
                String pageNo = String.valueOf(1);
                ApiClient.getInstance().fetchMoreResults(pageNo , "10").enqueue(new MiddleResultCallback(this, 2));
                period = "yesterday";
                titleText.setText(getResources().getString(R.string.more_click_100_200));
            } else if (duration.equals("less")){
                String pageNo = String.valueOf(1);
                ApiClient.getInstance().fetchLessResults(pageNo , "10").enqueue(new MiddleResultCallback(this, 2));
                period = "yesterday";
                titleText.setText(getResources().getString(R.string.less_click_100_200));
            }else if (duration.equals("more7days")){
                String pageNo = String.valueOf(1);
                ApiClient.getInstance().fetchMore7Days(pageNo , "10").enqueue(new MiddleResultCallback(this, 1));
                period = "last7days";
                titleText.setText(getResources().getString(R.string.more7_click_100_200));
            }else if (duration.equals("less7days")){
                String pageNo = String.valueOf(1);
                ApiClient.getInstance().fetchLess7Days(pageNo , "10").enqueue(new MiddleResultCallback(this, 1));
                period = "last7days";
                titleText.setText(getResources().getString(R.string.less7_click_100_200));
            }else if (duration.equals("less30days")){
                String pageNo = String.valueOf(1);
                ApiClient.getInstance().fetchLess30Days(pageNo , "10").enqueue(new MiddleResultCallback(this, 0));
                period = "last30days";
                titleText.setText(getResources().getString(R.string.less30_click_100_200));
            } else if (duration.equals("more30days")){
                String pageNo = String.valueOf(1);
                ApiClient.getInstance().fetchMore30Days(pageNo , "10").enqueue(new MiddleResultCallback(this, 0));
                period = "last30days";
                titleText.setText(getResources().getString(R.string.more30_click_100_200));
            }
        }

        // period is set before refreshItems, so the adapter refreshes with the label chosen above.
        adapter.period = period;
        adapter.refreshItems();
        adapter.refreshItems();
    }

    public static void showEmptyState(LotteryMiddleActivity activity) {
        // Static and given the activity explicitly. It must be called after onCreate, because
        // layout is null until then.
        activity.layout.setVisibility(View.VISIBLE);

        Button retry_btn = activity.findViewById(R.id.retry);

        // setOnClickListener replaces any earlier listener, so calling this more than once does
        // not stack retry handlers.
        retry_btn.setOnClickListener(new MiddleRetryListener(activity));
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // The wrap happens before super.attachBaseContext, so the activity uses the wrapped
        // context from the start.
        Context context = LocaleHelper.wrap(newBase);
        super.attachBaseContext(context);
    }
}
