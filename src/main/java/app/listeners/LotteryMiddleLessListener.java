/*
 * Starts the lottery middle-number screen with middleIntent set to "less". The related listeners
 * send less7days, less30days, more, more7days or more30days under the same key.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.welranix.sikderithub.Activity.MainActivity;
import com.welranix.sikderithub.Activity.lottery_middle_number.LotteryMiddleActivity;

public final class LotteryMiddleLessListener implements View.OnClickListener {
    public final MainActivity activity;

    public LotteryMiddleLessListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final Intent intent = new Intent(this.activity, LotteryMiddleActivity.class);
        intent.putExtra("middleIntent", "less");
        this.activity.startActivity(intent);
    }
}
