/*
 * Retrofit callback that fills SingleResultActivity from a single-result response. A failed HTTP
 * status or empty body is ignored, leaving the loading animation as it was. With no error, link
 * type 1 loads the link as an image and shows the result time in the title, while other link types
 * only toast; in both cases the download button is wired to the link. An error body hides loading
 * and ads and shows contentLayout. Unlike SingleResultResponseCallback, a successful result never
 * makes adLayout visible.
 */
package app.listeners;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import app.download.ImageDownloader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.welranix.sikderithub.Activity.SingleResultActivity;
import com.welranix.sikderithub.Model.SingleResultResponse;
import com.welranix.sikderithub.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SingleResultFallbackCallback implements Callback<SingleResultResponse> {

    public final SingleResultActivity activity;

    public SingleResultFallbackCallback(SingleResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<SingleResultResponse> call, Response<SingleResultResponse> response) {
        // Returning here does not hide loadingAnimation, so a failed status or empty body leaves
        // it showing.
        if (!response.isSuccessful() || response.body() == null)
            return;

        SingleResultResponse body = response.body();
        boolean isError = body.isError();
        SingleResultActivity activity = this.activity;

        if (!isError) {
            activity.loadingAnimation.setVisibility(View.GONE);
            if (body.getData().getLink_type() == 1) {
                String resultUrl = body.getData().getResult_link();
                // Minimum height is four fifths of the screen height by integer division: a
                // 2000-pixel screen gives 2000 - 400 = 1600.
                int contentMinHeight = activity.getResources().getDisplayMetrics().heightPixels - (activity.getResources().getDisplayMetrics().heightPixels / 5);
                activity.resultImage.setMinimumHeight(contentMinHeight);
                // No Glide load is started for a destroyed activity; the static splash icon is set
                // instead. The load uses the application context rather than the activity.
                if (!activity.isDestroyed()) {
                    RequestBuilder<Drawable> resultImageGlideRequest = Glide
                            .with(activity.getApplicationContext())
                            .load(resultUrl)
                            .placeholder(R.drawable.ic_default_image);
                    // override makes Glide size the image to 2000 by 2000 instead of the view's
                    // measured size.
                    RequestBuilder resultImageOverrideRequest = resultImageGlideRequest
                            .override(2000, 2000);
                    resultImageOverrideRequest.into(activity.resultImage);
                } else {
                    activity.resultImage.setImageResource(R.drawable.iconsplash);
                }
                String resultDate = body.getData().getTime();
                activity.titleText.setText("Today : " + resultDate + " Result");
            } else {
                String resultUrl = body.getData().getResult_link();
                Toast.makeText(activity, "PDF Reader Needed", Toast.LENGTH_SHORT).show();
            }

            // The listener captures this body, so a click downloads this response's link; each
            // later successful response replaces the listener.
            activity.downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    String imageUrl = body.getData().getResult_link();
                    ImageDownloader downloadImageAsyncTask = new ImageDownloader(activity);
                    // API 29 and up call enqueueDownload; older versions run the task through
                    // execute.
                    if (Build.VERSION.SDK_INT >= 29) {
                        downloadImageAsyncTask.enqueueDownload(imageUrl);
                    } else {
                        downloadImageAsyncTask.execute(imageUrl);
                    }
                }
            });
        } else {
            // Error body: the result area stays empty and contentLayout is shown in its place.
            activity.loadingAnimation.setVisibility(View.GONE);
            activity.adLayout.setVisibility(View.GONE);
            activity.contentLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Retrofit calls this for network or conversion failures; HTTP error statuses arrive in
     * onResponse instead.
     */
    @Override
    public final void onFailure(Call<SingleResultResponse> call, Throwable t) {
        activity.loadingAnimation.setVisibility(View.GONE);
        Toast.makeText(activity, "Could not load the result. Please try again.", Toast.LENGTH_SHORT).show();
    }
}
