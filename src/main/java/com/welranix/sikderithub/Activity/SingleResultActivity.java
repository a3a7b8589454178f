/*
 * Shows a single result image. It reads the slot and buttonType extras from the launching intent,
 * shows the loading animation, and enqueues either the latest-result request or the request for
 * that slot. Each response callback is given this activity, whose public fields expose the image,
 * loading animation, download button and layouts.
 */
package com.welranix.sikderithub.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.github.chrisbanes.photoview.PhotoView;
import com.welranix.sikderithub.R;

import app.ads.AdHelper;
import constants.Constant;
import app.listeners.BackPressHandler;
import app.listeners.SingleResultFallbackCallback;
import app.listeners.SingleResultResponseCallback;
import helper.BackHelper;
import network.ApiClient;

public class SingleResultActivity extends AppCompatActivity {


    public BackHelper toolbarHelper;

    public TextView titleText;
    public PhotoView resultImage;
    public LottieAnimationView loadingAnimation;
    public Button downloadButton;
    public LinearLayout contentLayout;
    public LinearLayout adLayout;

    public int slotNumber;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_result);

        toolbarHelper = new BackHelper(this);

        titleText = findViewById(R.id.titleID);
        ImageView homeBtn = findViewById(R.id.homeBtnID);
        // Constructed with the argument 1 and not kept.
        new AdHelper(this, 1);

         homeBtn.setOnClickListener(v -> {
            toolbarHelper.goBack();

        });

        // Handle back button press
        BackPressHandler backPressHandler = new BackPressHandler(this, 2);
        getOnBackPressedDispatcher().addCallback(this, backPressHandler);


        resultImage = findViewById(R.id.resultImageID);
        loadingAnimation = findViewById(R.id.lottie_singleLoadingID);
        downloadButton = findViewById(R.id.btn_downloadID);

        contentLayout = findViewById(R.id.layoutD5ID);
        adLayout = findViewById(R.id.add_Layout);
        // The ad layout starts hidden whatever the response.
        adLayout.setVisibility(View.GONE);


        Intent intent = getIntent();

        // A missing extra gives slot 1, so an intent without extras requests the result for slot
        // 1.
        slotNumber = intent.getIntExtra("slot", 1);
        intent.getIntExtra("bumper", 1);
        int buttonType = intent.getIntExtra("buttonType", 1);


        // Button type 2 loads the latest result, any other type the result of the given slot
        if (buttonType == 2){

            // The animation is shown before the request so it covers the wait in either branch.
            loadingAnimation.setVisibility(View.VISIBLE);
            ApiClient.getInstance().getLatestResult().enqueue(new SingleResultFallbackCallback(this));
        }else {
            loadingAnimation.setVisibility(View.VISIBLE);
            // The same slot value also stays in the public slotNumber field.
            ApiClient.getInstance().getSlotResult(slotNumber).enqueue(new SingleResultResponseCallback(this));
        }

        Log.d("ads", "ads Data: " + Constant.adsData);

    }


}
