/*
 * Shows one result image in a zoomable PhotoView. onCreate wires the toolbar, an ad helper and
 * back handling, then looks up the image, loading animation, action button, content layout and
 * empty layout. It hides the empty layout and requests a single result for the "resultDate" and
 * "slotValue" extras, handing this activity to SingleResultCallback. The views are public fields,
 * so the callback can reach them through the activity.
 */
package com.welranix.sikderithub.Activity.lottery_number_check;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.github.chrisbanes.photoview.PhotoView;
import com.welranix.sikderithub.R;

import app.listeners.BackNavigationCallback;
import app.ads.AdHelper;
import network.ApiClient;
import helper.BackHelper;
import numbercheck.SingleResultCallback;

public class SingleResultViewActivity extends AppCompatActivity {

    public BackHelper toolbarHelper;
    public PhotoView photoView;
    public LottieAnimationView loadingAnimation;
    /**
     * Taken from the intent; defaults to 1.
     */
    public int slotValue;
    public Button actionButton;
    public TextView titleText;
    public LinearLayout contentLayout;
    public LinearLayout hiddenLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_result_view);

        toolbarHelper = new BackHelper(this);

        titleText = findViewById(R.id.toolbar_title);
        ImageView back_button = findViewById(R.id.back_button);

        AdHelper adHelper = new AdHelper(this, 1);

        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toolbarHelper.goBack();
            }
        });

        BackNavigationCallback backCallback = new BackNavigationCallback(this, 8);
        getOnBackPressedDispatcher().addCallback(this, backCallback);

        photoView = findViewById(R.id.result_image);
        loadingAnimation = findViewById(R.id.single_loading_animation);
        actionButton = findViewById(R.id.button);

        contentLayout = findViewById(R.id.content_view);
        hiddenLayout = findViewById(R.id.single_empty_view);

        // Hidden before the request is sent, so the screen starts without the empty state.
        hiddenLayout.setVisibility(View.GONE);

        Intent intent = getIntent();
        // getIntExtra returns the default 1 when the extra is missing or was stored under a
        // different type.
        slotValue = intent.getIntExtra("slotValue", 1);
        // May be null if the extra is absent; it is passed to the request unchanged.
        String showDate = intent.getStringExtra("resultDate");
        int slot = slotValue;

        ApiClient.getInstance().fetchSingleResult(showDate, slot).enqueue(new SingleResultCallback(this));
    }
}
