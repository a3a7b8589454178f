package net.garrobex;

import android.view.View;

import com.welranix.sikderithub.Activity.OldResultActivity;
import com.welranix.sikderithub.Activity.TargetNumberActivity;
import com.welranix.sikderithub.Activity.YesterdayResultActivity;
import com.welranix.sikderithub.Activity.lottery_number_check.LotteryNumberListActivity;
import com.welranix.sikderithub.Model.DataResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills a screen's list from a list answer. kind 17 targets OldResultActivity's pages, 18
 * TargetNumberActivity, 19 YesterdayResultActivity and any other kind LotteryNumberListActivity.
 * An error flag or empty data shows the screen's empty or not-found state.
 */
public class ResultCallback implements Callback {

    public final int kind;

    public final Object target;

    public ResultCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (!response.isSuccessful() || response.body() == null) {
            return;
        }
        DataResponse body = (DataResponse) response.body();
        List data = body.isError() ? null : (List) body.getData();
        boolean empty = data == null || data.isEmpty();
        if (kind == 17) {
            OldResultActivity activity = (OldResultActivity) target;
            activity.loadingLayout.setVisibility(View.GONE);
            if (empty) {
                activity.animationEmpty.setVisibility(View.VISIBLE);
                return;
            }
            activity.resultModelArrayList.addAll(data);
            activity.contentLayout.setVisibility(View.VISIBLE);
            activity.resultAdapter.refresh();
        } else if (kind == 18) {
            TargetNumberActivity activity = (TargetNumberActivity) target;
            activity.lottieAnimationView.setVisibility(View.GONE);
            if (!empty) {
                activity.numbers.addAll(data);
            }
            activity.contentLayout.setVisibility(View.VISIBLE);
            activity.adapter.refresh();
        } else if (kind == 19) {
            YesterdayResultActivity activity = (YesterdayResultActivity) target;
            activity.loadingAnimation.setVisibility(View.GONE);
            if (empty) {
                activity.layout.setVisibility(View.VISIBLE);
                return;
            }
            activity.items.addAll(data);
            activity.adapter.refreshItems();
        } else {
            LotteryNumberListActivity activity = (LotteryNumberListActivity) target;
            activity.loadingAnimation.setVisibility(View.GONE);
            if (empty) {
                LotteryNumberListActivity.showDialog(activity);
                return;
            }
            activity.items.addAll(data);
            activity.resultList.setVisibility(View.VISIBLE);
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
    }
}
