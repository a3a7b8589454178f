/*
 * Starts the lottery middle-number screen with middleIntent set to "more". The related listeners
 * send less, less7days, less30days, more7days or more30days under the same key.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.welranix.sikderithub.Activity.MainActivity;
import com.welranix.sikderithub.Activity.lottery_middle_number.LotteryMiddleActivity;

public final class LotteryMiddleMoreListener implements View.OnClickListener {
    public final MainActivity activity;
    
    public LotteryMiddleMoreListener(final MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        final Intent intent = new Intent(this.activity, LotteryMiddleActivity.class);
        intent.putExtra("middleIntent", "more");
        this.activity.startActivity(intent);
    }
}
