/*
 * Shows yesterday's results in a vertical RecyclerView. onCreate sets the toolbar and back
 * handling, builds an empty item list, and binds it to a YesterdayResultAdapter. It then enqueues
 * fetchYesterdayResult with a ResultCallback built from this activity. The list, adapter, loading
 * animation and empty_view layout are public fields, so objects given the activity, such as that
 * callback, can reach them.
 */
package com.welranix.sikderithub.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.welranix.sikderithub.R;

import java.util.ArrayList;

import app.result.list.YesterdayResultAdapter;
import app.listeners.BackNavigationCallback;
import app.ads.AdHelper;
import network.ApiClient;
import net.garrobex.ResultCallback;
import helper.BackHelper;

public class YesterdayResultActivity extends AppCompatActivity {

    public RecyclerView resultList;
    /**
     * Raw ArrayList handed to the adapter at construction; being raw, no element type is checked
     * at compile time.
     */
    public ArrayList items;
    public YesterdayResultAdapter adapter;
    public LinearLayoutManager layoutManager;
    public BackHelper toolbarHelper;
    public LinearLayout layout;
    public static final int defaultValue = 0;

    public LottieAnimationView loadingAnimation;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yasterday_result);

        toolbarHelper = new BackHelper(this);

        TextView title = findViewById(R.id.toolbar_title);
        ImageView back_button = findViewById(R.id.back_button);
        title.setText("Yesterday Result");

        resultList = findViewById(R.id.result_list);
        loadingAnimation = findViewById(R.id.loading_animation);

        layout = findViewById(R.id.empty_view);


        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        items = new ArrayList();
        resultList.setLayoutManager(layoutManager);
        adapter = new YesterdayResultAdapter(this, items);
        // Tells RecyclerView that adapter changes never change its own size, so it can skip a full
        // relayout when the content changes.
        resultList.setHasFixedSize(true);
        resultList.setAdapter(adapter);
        // Called while the list is still empty, before any network data has arrived.
        adapter.refreshItems();


        // Built with this activity and 1; the local reference is not kept after onCreate.
        AdHelper adHelper = new AdHelper(this, 1);


        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toolbarHelper.goBack();
            }
        });

        // The request starts only after the adapter is attached, so results delivered to the
        // callback land in a list that is already bound to the view.
        ApiClient.getInstance().fetchYesterdayResult().enqueue(new ResultCallback(this, 19));

        // Registered with this activity as owner, so it is removed when the activity is destroyed.
        BackNavigationCallback backCallback = new BackNavigationCallback(this, 5);
        getOnBackPressedDispatcher().addCallback(this, backCallback);
    }



}
