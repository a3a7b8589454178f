package helper;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.welranix.sikderithub.Activity.lottery_number_check.LotteryNumberListActivity;
import com.welranix.sikderithub.Model.LotteryNumber.LotteryNumberModel;
import com.welranix.sikderithub.Model.LotteryNumber.LotteryNumberResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Goes back from a screen. Built with a date, it is also the callback of the yesterday number
 * check, keeping only the numbers that won on that date.
 */
public final class BackHelper implements Callback<LotteryNumberResponse> {
    public final AppCompatActivity activity;
    public final String date;

    public BackHelper(AppCompatActivity activity) {
        // With a null date no winDate equals it, so a number check always ends in the dialog.
        this(activity, null);
    }

    public BackHelper(AppCompatActivity activity, String date) {
        this.activity = activity;
        this.date = date;
    }

    public void goBack() {
        activity.finish();
    }

    @Override
    public void onResponse(Call<LotteryNumberResponse> call, Response<LotteryNumberResponse> response) {
        // A failed HTTP answer or missing body changes nothing on screen.
        if (!response.isSuccessful() || response.body() == null) {
            return;
        }
        // Needs a LotteryNumberListActivity; built with any other activity, this cast throws.
        LotteryNumberListActivity listActivity = (LotteryNumberListActivity) activity;
        listActivity.loadingAnimation.setVisibility(View.GONE);
        if (!response.body().isError() && response.body().getData() != null) {
            for (LotteryNumberModel model : response.body().getData()) {
                // Exact string match, so date must use winDate's dd-MM-yyyy form.
                if (model.getWinDate().equals(date)) {
                    listActivity.items.add(model);
                }
            }
        }
        // Also reached on an error flag or null data, so those show the dialog too.
        if (listActivity.items.isEmpty()) {
            LotteryNumberListActivity.showDialog(listActivity);
            return;
        }
        listActivity.resultList.setVisibility(View.VISIBLE);
        listActivity.adapter.notifyDataSetChanged();
    }

    /**
     * A network failure leaves the screen as it is.
     */
    @Override
    public void onFailure(Call<LotteryNumberResponse> call, Throwable t) {
    }
}
