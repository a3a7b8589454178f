/*
 * Shows the list of old target numbers. It inflates the layout, wires the toolbar back button,
 * creates an OldTargetNumberAdapter over an empty list, and starts a Retrofit request whose
 * CallbackDispatcher is given this activity. The paging buttons move the adapter offset by 3 and
 * reset both scroll positions. They start hidden here, so they only take effect once something
 * holding the activity makes them visible. A BackPressHandler takes over the system back button.
 */
package com.welranix.sikderithub.Activity;

import android.os.Bundle;
import android.view.View;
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

import java.util.ArrayList;

import app.ads.AdHelper;
import net.garrobex.CallbackDispatcher;
import app.result.list.OldTargetNumberAdapter;
import app.listeners.BackPressHandler;
import helper.BackHelper;
import network.ApiClient;

public class OldTargetNumberActivity extends AppCompatActivity {


    public BackHelper toolbarHelper;

    public TextView title;

    public RecyclerView targetList;
    public OldTargetNumberAdapter targetAdapter;
    public ArrayList targetArrayList;
    public LinearLayout contentLayout;
    public LottieAnimationView loadingAnimation;
    public NestedScrollView scrollView;
    public Button nextBtn;
    public Button previousBtn;
    public LinearLayoutManager linearLayoutManager;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_number_layout);

        toolbarHelper = new BackHelper(this);

        title = findViewById(R.id.titleID);
        ImageView imageView = findViewById(R.id.homeBtnID);
        title.setText("Old Target Number");
        // The AdHelper instance is not kept; it is only constructed with this activity and the
        // argument 1.
        new AdHelper(this, 1);

        imageView.setOnClickListener(view -> {
            toolbarHelper.goBack();
        });

        targetList = findViewById(R.id.targetNumberListID);
        contentLayout = findViewById(R.id.layout44ID);
        loadingAnimation = findViewById(R.id.lottie_loadingID);
        nextBtn = findViewById(R.id.btn_nextID);
        previousBtn = findViewById(R.id.btn_PreviousID);
        scrollView = findViewById(R.id.layoutD1D);


        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        targetArrayList = new ArrayList<>();
        targetList.setLayoutManager(linearLayoutManager);
        targetAdapter = new OldTargetNumberAdapter();
        targetAdapter.offset = 0;
        targetAdapter.activity = this;
        // targets and targetArrayList are the same list object, so whatever fills one fills the
        // other.
        targetAdapter.targets = targetArrayList;

        targetList.setHasFixedSize(true);
        targetList.setAdapter(targetAdapter);

        // GONE removes the buttons from the layout as well as from view; the public fields let
        // code holding the activity show them again.
        nextBtn.setVisibility(View.GONE);
        previousBtn.setVisibility(View.GONE);

        // The callback runs on the main thread after onCreate returns, so the click listeners set
        // below are in place before any response is handled.
        ApiClient.getInstance().getOldTargets().enqueue(new CallbackDispatcher(this, 9));



        // Pagination, the offset moves by 3 items
        nextBtn.setOnClickListener(v -> {

            // With 5 targets the offset goes from 0 to 3, then stays at 3 because 6 is not below
            // 5.
            if (targetAdapter.offset + 3 < targetAdapter.targets.size()){
                targetAdapter.offset = targetAdapter.offset + 3;
                targetAdapter.refresh();
            }

            // Previous is enabled even when the offset did not move.
            previousBtn.setEnabled(true);
            targetList.smoothScrollToPosition(0);
            // Scrolling by the negated current position brings the NestedScrollView back to its
            // top-left corner.
            scrollView.smoothScrollBy(0 - scrollView.getScrollX(), 0 - scrollView.getScrollY());

        });



        previousBtn.setOnClickListener(v -> {

            // At offset 0 the check fails and only the scroll reset runs, so the offset never goes
            // below 0.
            if (targetAdapter.offset >= 3){
                targetAdapter.offset = targetAdapter.offset - 3;
                targetAdapter.refresh();


            }

            targetList.smoothScrollToPosition(0);
            scrollView.smoothScrollBy(0 - scrollView.getScrollX(), 0 - scrollView.getScrollY());

        });

        // Handle back button press
        BackPressHandler backPressHandler = new BackPressHandler(this, 0);
        getOnBackPressedDispatcher().addCallback(this, backPressHandler);
    }


}
