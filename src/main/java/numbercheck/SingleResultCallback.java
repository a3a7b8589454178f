/*
 * Applies the server's answer for one result to the screen it was given. An answer that failed at
 * the HTTP level or has no body is ignored. Otherwise the loading animation is hidden. An error
 * flag or missing data swaps the content for the empty layout; any other answer sets the title
 * from date and time, shows the result and lets the action button download it.
 */
package numbercheck;

import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.welranix.sikderithub.Activity.lottery_number_check.SingleResultViewActivity;
import com.welranix.sikderithub.Model.ResultModel;
import com.welranix.sikderithub.Model.SingleResultResponse;
import com.welranix.sikderithub.R;

import app.download.ImageDownloader;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the result of one date and slot, or the empty view when the server has none.
 */
public final class SingleResultCallback implements Callback<SingleResultResponse> {
    public final SingleResultViewActivity activity;

    public SingleResultCallback(SingleResultViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<SingleResultResponse> call, Response<SingleResultResponse> response) {
        // This return comes before the loading animation is hidden, so the animation keeps
        // whatever visibility it had.
        if (!response.isSuccessful() || response.body() == null) {
            return;
        }
        activity.loadingAnimation.setVisibility(View.GONE);
        ResultModel result = response.body().getData();
        if (response.body().isError() || result == null) {
            activity.contentLayout.setVisibility(View.GONE);
            activity.hiddenLayout.setVisibility(View.VISIBLE);
            return;
        }
        activity.titleText.setText(result.getDate() + " : " + result.getTime() + " Result");
        // Only link type 1 is loaded into the photo view; any other type shows a toast and leaves
        // the photo view unchanged.
        if (result.getLink_type() == 1) {
            Glide.with(activity).load(result.getResult_link()).placeholder(R.drawable.ic_default_image).into(activity.photoView);
        } else {
            Toast.makeText(activity, "PDF Reader Needed", Toast.LENGTH_SHORT).show();
        }
        // The lambda captures this answer's result, so each click downloads this answer's link.
        activity.actionButton.setOnClickListener(view -> new ImageDownloader(activity).enqueueDownload(result.getResult_link()));
    }

    @Override
    public void onFailure(Call<SingleResultResponse> call, Throwable t) {
    }
}
