package middle;

import android.view.View;

import com.welranix.sikderithub.Activity.lottery_middle_number.LotteryMiddleActivity;
import com.welranix.sikderithub.Model.DataResponse;
import com.welranix.sikderithub.Model.TargetNumber;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the middle-number list; an error, no data or a failed request shows the empty state.
 * period is 0 for 30 days, 1 for 7 days and 2 for yesterday.
 */
public class MiddleResultCallback implements Callback<DataResponse<ArrayList<TargetNumber>>> {
    public final LotteryMiddleActivity activity;
    public final int period;

    public MiddleResultCallback(LotteryMiddleActivity activity, int period) {
        this.activity = activity;
        this.period = period;
    }

    @Override
    public void onResponse(Call<DataResponse<ArrayList<TargetNumber>>> call, Response<DataResponse<ArrayList<TargetNumber>>> response) {
        activity.loadingAnimation.setVisibility(View.GONE);
        DataResponse<ArrayList<TargetNumber>> body = response.body();
        if (!response.isSuccessful() || body == null || body.isError() || body.getData() == null || body.getData().isEmpty()) {
            LotteryMiddleActivity.showEmptyState(activity);
            return;
        }
        activity.items.addAll(body.getData());
        activity.adapter.refreshItems();
    }

    @Override
    public void onFailure(Call<DataResponse<ArrayList<TargetNumber>>> call, Throwable t) {
        activity.loadingAnimation.setVisibility(View.GONE);
        LotteryMiddleActivity.showEmptyState(activity);
    }
}
