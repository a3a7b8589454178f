/*
 * Shows the current target numbers. It sets up the toolbar back button, a card that opens
 * OldTargetNumberActivity, and a TargetSlotAdapter over an empty list that is refreshed at once. A
 * Retrofit request is then enqueued with a ResultCallback given this activity, whose public fields
 * expose the list, adapter, content layout and loading animation. A BackNavigationCallback takes
 * over system back.
 */
package com.welranix.sikderithub.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.welranix.sikderithub.R;

import java.util.ArrayList;

import soup.neumorphism.NeumorphCardView;

import net.garrobex.ResultCallback;
import app.result.list.TargetSlotAdapter;
import app.listeners.BackNavigationCallback;
import helper.BackHelper;
import network.ApiClient;

public class TargetNumberActivity extends AppCompatActivity {

    public TextView title;
    public RecyclerView numberList;
    public TargetSlotAdapter adapter;
    public ArrayList numbers;
    public NeumorphCardView oldNumbersCard;


    public LinearLayout contentLayout;
    public LottieAnimationView lottieAnimationView;

    public BackHelper toolbarHelper;

    public LinearLayoutManager layoutManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.target_number_layout);

        title = findViewById(R.id.titleID);
        ImageView imageView = findViewById(R.id.homeBtnID);
        title.setText("Target Number ");

        toolbarHelper = new BackHelper(this);
        imageView.setOnClickListener(view -> {
            toolbarHelper.goBack();


        });


        numberList = findViewById(R.id.targetNumberListID);
        contentLayout = findViewById(R.id.layout44ID);
        lottieAnimationView = findViewById(R.id.lottie_loadingID);

        oldNumbersCard = findViewById(R.id.oldNumberCardID);

        oldNumbersCard.setOnClickListener(v -> {
            // No extras are passed and this activity stays below in the stack, so pressing back on
            // the old list returns here.
            Intent intent = new Intent(this,OldTargetNumberActivity.class);
            startActivity(intent);
        });


        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        numbers = new ArrayList<>();
        numberList.setLayoutManager(layoutManager);
        adapter = new TargetSlotAdapter(this, numbers);

        numberList.setHasFixedSize(true);
        numberList.setAdapter(adapter);


        // Runs before the request below, while numbers is still empty.
        adapter.refresh();



        // The callback runs on the main thread after onCreate returns, so the back callback
        // registered next is in place first.
        ApiClient.getInstance().getTargets().enqueue(new ResultCallback(this, 18));

        // Handle back button press
        BackNavigationCallback backNavigationCallback = new BackNavigationCallback(this, 3);
        getOnBackPressedDispatcher().addCallback(this, backNavigationCallback);
    }

}
