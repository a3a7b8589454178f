/*
 * Runs the lucky-number search screen. The base context is wrapped by LocaleHelper before
 * onCreate. Then the layout, toolbar, back handling, search card listener and a PickNumberAdapter
 * over an empty list are set up, and refresh is called at once. FirstInstallAdListener records the
 * install time on every create. Each onStart hides an overlay two seconds later, and the static
 * showContent reveals the content layout and wires its go-back button.
 */
package com.welranix.sikderithub.Activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.welranix.sikderithub.R;

import java.util.ArrayList;

import app.ads.AdHelper;
import app.ads.FirstInstallAdListener;
import app.listeners.BackPressHandler;
import app.listeners.FinishActivityListener;
import app.listeners.PickNumberSearchListener;
import app.download.LocaleHelper;
import helper.BackHelper;
import adapters.PickNumberAdapter;

import soup.neumorphism.NeumorphCardView;

/**
 * Activity for searching the user's lucky number.
 */
public class PickNumberActivity extends AppCompatActivity {

    // Toolbar helper for navigation
    public BackHelper toolbarHelper;

    // Search elements
    public NeumorphCardView searchLayout;
    public EditText numberInput;

    // Number list components
    public RecyclerView numberList;
    public PickNumberAdapter adapter;
    public ArrayList arrayList;
    public LottieAnimationView loadingAnimation;

    /**
     * attachBaseContext runs before onCreate, so every resource lookup in this activity, including
     * the title string, goes through the wrapped context.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        // Apply language/locale before any UI is inflated
        super.attachBaseContext(LocaleHelper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pickup_layout);

        toolbarHelper = new BackHelper(this);

        // Setup toolbar
        TextView title = findViewById(R.id.titleID);
        ImageView homeBtn = findViewById(R.id.homeBtnID);
        title.setText(R.string.search_your_lucky_number);
        // The AdHelper is only constructed, with the argument 2, and is not kept.
        new AdHelper(this, 2);

        homeBtn.setOnClickListener(view -> {
            toolbarHelper.goBack();

        });

        // Handle back button press
        BackPressHandler backPressHandler = new BackPressHandler(this, 1);
        getOnBackPressedDispatcher().addCallback(this, backPressHandler);

        // Initialize list
        numberList = findViewById(R.id.numberPickListID);
        loadingAnimation = findViewById(R.id.lottie_pickLoadingID);

        searchLayout = findViewById(R.id.searchL2ID);
        // The listener gets the activity, so it can read numberInput and reach the adapter and
        // contentLayout through their public fields.
        searchLayout.setOnClickListener(new PickNumberSearchListener(this));
        numberInput = findViewById(R.id.numberInputID);


        // showContent reads this field, so it must not be called before onCreate has assigned it.
        contentLayout = findViewById(R.id.layout88ID);

        FirstInstallAdListener firstInstallAdListener = new FirstInstallAdListener(this);



        // Runs on every onCreate, including re-creation after a configuration change.
        firstInstallAdListener.logInstallTime();

        // Setup RecyclerView
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        arrayList = new ArrayList<>();
        numberList.setLayoutManager(layoutManager);
        adapter = new PickNumberAdapter(this, arrayList);
        numberList.setHasFixedSize(true);
        numberList.setAdapter(adapter);

        // refresh runs while arrayList is still empty.
        adapter.refresh();
    }


    public LinearLayoutManager layoutManager;
    public LinearLayout contentLayout;
    @Override
    public final void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, so the overlay is looked up and
        // scheduled to hide each time; hiding an already hidden view changes nothing.
        hoverLayout = findViewById(R.id.layout_abcID);
        // The runnable is posted to the view's handler, so after 2000 ms it runs on the main
        // thread.
        hoverLayout.postDelayed(() -> hoverLayout.setVisibility(View.GONE), 2000);
    }

    public LinearLayout hoverLayout;

    /**
     * A null activity throws, and each call replaces the go-back button's earlier listener with a
     * new FinishActivityListener.
     */
    public static void showContent(PickNumberActivity pickNumberActivity) {
        pickNumberActivity.contentLayout.setVisibility(View.VISIBLE);
        Button goBackBtn = pickNumberActivity.findViewById(R.id.btn_GoBackID);
        goBackBtn.setOnClickListener(new FinishActivityListener(pickNumberActivity));
    }



}
