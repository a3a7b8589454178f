/*
 * Shows a menu of four result cards that each open a different result screen. onCreate inflates
 * the layout, sets the toolbar title, and sends the back arrow to BackHelper.goBack. It gives each
 * card its own listener object, logs the install time through FirstInstallAdListener, and
 * registers a back-press callback. onStart looks up maintoday_btn_layout and hides it 2000 ms
 * later. Because onStart runs every time the screen returns to the foreground, that timer is
 * posted again on each start.
 */
package com.welranix.sikderithub.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.welranix.sikderithub.R;

import app.ads.FirstInstallAdListener;
import helper.BackHelper;
import app.listeners.SingleResultSlot1Listener;
import app.listeners.SingleResultSlot2Listener;
import app.listeners.SingleResultSlot3Listener;
import app.listeners.BumperResultListener;
import app.listeners.BackNavigationCallback;

import soup.neumorphism.NeumorphCardView;

public class TodayResultActivity extends AppCompatActivity {

    /**
     * btn1 to btn3 are plain CardViews and btn4 is a NeumorphCardView; each of the four receives a
     * click listener in onCreate.
     */
    public CardView btn1 , btn2 , btn3;

    public BackHelper toolbarHelper;

    public LinearLayout layout;

    public NeumorphCardView btn4;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_result2);

        // Created before the back arrow is wired, because the arrow's click handler calls goBack
        // on this field.
        toolbarHelper = new BackHelper(this);

        TextView title = findViewById(R.id.toolbar_title);
        ImageView back_button = findViewById(R.id.back_button);
        title.setText("Today Result");


          /*      CONNECTING NEW ID            */

        btn1 = findViewById(R.id.btn1);
        btn2 = findViewById(R.id.btn2);
        btn3 = findViewById(R.id.btn3);
        btn4 = findViewById(R.id.btn4);



/*      CONNECTING NEW ID             */

        FirstInstallAdListener firstInstallAdListener = new FirstInstallAdListener(this);
        // Runs every time onCreate runs, including when the activity is recreated, not just on
        // first launch.
        firstInstallAdListener.logInstallTime();

        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toolbarHelper.goBack();
            }
        });


        // Each card gets a separate listener instance that is handed this activity; btn4 uses
        // BumperResultListener instead of a slot listener.
        btn1.setOnClickListener(new SingleResultSlot1Listener(this));
        btn2.setOnClickListener(new SingleResultSlot2Listener(this));
        btn3.setOnClickListener(new SingleResultSlot3Listener(this));
        btn4.setOnClickListener(new BumperResultListener(this));

        // Adding the callback with this activity as LifecycleOwner ties it to the activity
        // lifecycle, so the dispatcher drops it when the activity is destroyed.
        BackNavigationCallback backCallback = new BackNavigationCallback(this, 4);
        getOnBackPressedDispatcher().addCallback(this, backCallback);

    }

    @Override
    public final void onStart() {
        super.onStart();

        // The lookup happens in onStart, so the field is assigned again on each start. Nothing in
        // this class makes the layout visible again, so after the first 2000 ms it stays gone on
        // later starts.
        layout = findViewById(R.id.maintoday_btn_layout);

        // Hide the layout two seconds after the screen starts
        layout.postDelayed(new Runnable() {
            @Override
            public void run() {
                layout.setVisibility(View.GONE);
            }
        }, 2000);
    }
}
