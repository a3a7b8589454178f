/*
 * Handles the asynchronous Retrofit reply for the notice request on the main activity. A
 * successful reply with data shows the header card, loads the notice image into the header icon
 * with Glide, and makes the icon open the refer link. An error flag, missing data or a network
 * failure hides both the header card and the loading animation. A non-successful HTTP status or an
 * empty body returns without changing either view, so the loading animation stays visible in that
 * case.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bumptech.glide.Glide;
import com.welranix.sikderithub.Activity.MainActivity;
import com.welranix.sikderithub.Model.Notice.NoticeModelResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class NoticeResponseCallback implements Callback<NoticeModelResponse> {
    public final MainActivity activity;
    
    public NoticeResponseCallback(final MainActivity activity) {
        this.activity = activity;
    }
    
    /**
     * On a network failure both views are hidden, as for an error answer.
     */
    @Override
    public final void onFailure(final Call<NoticeModelResponse> call, final Throwable t) {
        this.activity.headerCard.setVisibility(View.GONE);
        this.activity.loadingAnimation.setVisibility(View.GONE);
    }
    
    @Override
    public final void onResponse(final Call<NoticeModelResponse> call, final Response<NoticeModelResponse> response) {
        // Unlike the error paths below, these two early returns leave both views untouched.
        if (!response.isSuccessful()) {
            return;
        }
        if (response.body() == null) {
            return;
        }
        final NoticeModelResponse noticeModelResponse = response.body();
        // An error flag or missing data hides both views.
        if (noticeModelResponse.isError()) {
            this.activity.headerCard.setVisibility(View.GONE);
            this.activity.loadingAnimation.setVisibility(View.GONE);
            return;
        }
        if (noticeModelResponse.getData() == null) {
            this.activity.headerCard.setVisibility(View.GONE);
            this.activity.loadingAnimation.setVisibility(View.GONE);
            return;
        }
        this.activity.headerCard.setVisibility(View.VISIBLE);
        final String image_url = noticeModelResponse.getData().getImage_url();
        final String refer_link = noticeModelResponse.getData().getRefer_link();
        // Loading through the application context ties the Glide request to the app rather than to
        // this activity's lifecycle.
        Glide.with(this.activity.getApplicationContext()).load(image_url).into(this.activity.headerIcon);
        // The refer link read from this response is captured by the handler, so each later tap
        // opens this same link in a view intent.
        this.activity.headerIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                NoticeResponseCallback.this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(refer_link)));
            }
        });
        // The loading animation is hidden only after the image load is queued and the click
        // handler is set.
        this.activity.loadingAnimation.setVisibility(View.GONE);
    }
}
