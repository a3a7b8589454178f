/*
 * Checks a lottery number chosen on another screen. onCreate reads the "lotteryNumber" and
 * "clickedType" extras, sets the title to "<number> <number_rlt>", and sends one of three lookup
 * requests, each with its own callback built from this activity. The result list starts hidden.
 * The static showDialog shows a not-found dialog whose retry view is closed by a
 * DialogCloseListener. attachBaseContext wraps the context with LocaleHelper so this screen's
 * resources follow that locale.
 */
package com.welranix.sikderithub.Activity.lottery_number_check;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.welranix.sikderithub.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import app.download.LocaleHelper;
import app.listeners.BackNavigationCallback;
import app.ads.AdHelper;
import adapters.PickNumberAdapter;
import network.ApiClient;
import net.garrobex.CallbackDispatcher;
import net.garrobex.ResultCallback;
import helper.BackHelper;
import numbercheck.DialogCloseListener;

public class LotteryNumberListActivity extends AppCompatActivity {

    public RecyclerView resultList;

    public ArrayList items;
    public LottieAnimationView loadingAnimation;

    public PickNumberAdapter adapter;
    public LinearLayoutManager layoutManager;

    public BackHelper toolbarHelper;

    public TextView titleText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lottery_number);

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

        BackNavigationCallback backCallback = new BackNavigationCallback(this, 7);
        getOnBackPressedDispatcher().addCallback(this, backCallback);

        resultList = findViewById(R.id.number_result_list);
        loadingAnimation = findViewById(R.id.number_loading_animation);
        // The list starts GONE; nothing in this class makes it visible again.
        resultList.setVisibility(View.GONE);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        items = new ArrayList();
        resultList.setLayoutManager(layoutManager);
        adapter = new PickNumberAdapter(this, items);
        resultList.setHasFixedSize(true);
        resultList.setAdapter(adapter);

        Intent intent = getIntent();
        // May be null. StringBuilder.append(null) adds the text "null", so the title would read
        // "null" followed by the result string, and null is passed to the request.
        String number = intent.getStringExtra("lotteryNumber");
        String duration = intent.getStringExtra("clickedType");

        // With no clickedType extra, the title is not set and no request is made.
        if (duration != null) {

            // "yesterday" and "last7days" must match exactly; any other non-null value falls
            // through to the generic number lookup.
            if (duration.equals("yesterday")){

                titleText.setText(new StringBuilder().append(number).append(" ").append(getResources().getString(R.string.number_rlt)).toString());

                Calendar calendar = Calendar.getInstance();
                // Subtracting one day crosses month and year boundaries, so on the first day of a
                // month this gives the last day of the previous month.
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                Date uesterdayDate = calendar.getTime();

                Log.d("yesterday", "checkNumber: " + uesterdayDate );

                // The fixed English locale keeps the digits ASCII whatever the device locale is;
                // the pattern gives a two-digit day and month and a four-digit year, separated by
                // hyphens.
                SimpleDateFormat apiDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);

                String formattedDate = apiDateFormat.format(uesterdayDate);
                Log.d("yesterday", "checkNumber: " + formattedDate );

                // The request carries only the number; the formatted yesterday date goes to the
                // BackHelper callback instead.
                ApiClient.getInstance().fetchByNumber(number).enqueue(new BackHelper(this, formattedDate));
            } else if (duration.equals("last7days")){
                titleText.setText(new StringBuilder().append(number).append(" ").append(getResources().getString(R.string.number_rlt)).toString());

                ApiClient.getInstance().fetchLast7Days(number).enqueue(new CallbackDispatcher(this, 11));
            } else {
                titleText.setText(new StringBuilder().append(number).append(" ").append(getResources().getString(R.string.number_rlt)).toString());

                ApiClient.getInstance().fetchByNumberGeneric(number).enqueue(new ResultCallback(this, 22));
            } 
        }
    }

    public static void showDialog(LotteryNumberListActivity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Inflated with a null parent, so layout_ attributes on the layout's root element are not
        // applied.
        View dialogView = activity.getLayoutInflater().inflate(R.layout.notfound_number_dialog, null);
        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();
        // requireNonNull fails right here if the dialog has no window. The transparent background
        // removes the default dialog frame, so only the inflated layout's own background shows.
        Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();

        // This lookup comes after show() because the dialog installs its content view only when it
        // is shown; looked up earlier, findViewById would return null.
        TextView textView = alertDialog.findViewById(R.id.retry);
        textView.setOnClickListener(new DialogCloseListener(activity, alertDialog));
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        Context context = LocaleHelper.wrap(newBase);
        super.attachBaseContext(context);
    }
}
