/*
 * Builds a list screen whose RecyclerView is backed by a BumperResultAdapter sharing the results
 * list, then fetches the bumper results asynchronously. On success the items are appended to that
 * shared list and the adapter is notified. On any failure or empty answer the loading animation is
 * hidden and the empty layout is shown instead.
 */
package com.welranix.sikderithub.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.welranix.sikderithub.Model.ResultModelResponse;
import com.welranix.sikderithub.R;

import java.util.ArrayList;

import app.listeners.BackNavigationCallback;
import app.result.list.BumperResultAdapter;
import helper.BackHelper;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the bumper draws' results.
 */
public class BumperResultActivity extends AppCompatActivity {

    public BackHelper backHelper;
    public RecyclerView resultList;
    public BumperResultAdapter adapter;
    /**
     * The adapter holds this as its models list, so rows appear by adding here and notifying.
     */
    public ArrayList results;
    public LottieAnimationView loadingAnimation;
    public LinearLayout emptyLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yasterday_result);

        backHelper = new BackHelper(this);
        TextView title = findViewById(R.id.toolbar_title);
        title.setText(R.string.bumper_result);
        findViewById(R.id.back_button).setOnClickListener(v -> backHelper.goBack());

        resultList = findViewById(R.id.result_list);
        loadingAnimation = findViewById(R.id.loading_animation);
        emptyLayout = findViewById(R.id.empty_view);

        results = new ArrayList();
        // The adapter gets this activity and the list before setAdapter, so both are in place
        // before any row is bound.
        adapter = new BumperResultAdapter();
        adapter.activity = this;
        adapter.models = results;
        resultList.setLayoutManager(new LinearLayoutManager(this));
        resultList.setAdapter(adapter);

        ApiClient.getInstance().getBumperResults().enqueue(new Callback<ResultModelResponse>() {
            @Override
            public void onResponse(Call<ResultModelResponse> call, Response<ResultModelResponse> response) {
                // Hidden on every response outcome, before the body is checked.
                loadingAnimation.setVisibility(View.GONE);
                ResultModelResponse body = response.body();
                // An HTTP error, a missing body, the server's error flag, null data or an empty
                // list each count as nothing to show.
                if (!response.isSuccessful() || body == null || body.isError() || body.getData() == null || body.getData().isEmpty()) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    return;
                }
                // Adds to the list the adapter already holds; assigning a new list to the field
                // would leave the adapter on the old one.
                results.addAll(body.getData());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<ResultModelResponse> call, Throwable t) {
                // A network failure ends the same way as an empty answer.
                loadingAnimation.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            }
        });

        getOnBackPressedDispatcher().addCallback(this, new BackNavigationCallback(this, 0));
    }
}
