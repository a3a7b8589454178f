package middle;

import android.view.View;

import com.welranix.sikderithub.Activity.lottery_middle_number.LotteryMiddleActivity;

/**
 * Retries by recreating the screen, which sends its request again.
 */
public final class MiddleRetryListener implements View.OnClickListener {
    public final LotteryMiddleActivity activity;

    public MiddleRetryListener(LotteryMiddleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.recreate();
    }
}
