/*
 * Starts the lottery middle-number screen with middleIntent set to "more7days". Its siblings send
 * less, less7days, less30days, more or more30days through the same extra key.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.welranix.sikderithub.Activity.MainActivity;
import com.welranix.sikderithub.Activity.lottery_middle_number.LotteryMiddleActivity;

public final class LotteryMiddleMore7DaysListener implements View.OnClickListener {
    public final MainActivity activity;
    
    public LotteryMiddleMore7DaysListener(final MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        final Intent intent = new Intent(this.activity, LotteryMiddleActivity.class);
        intent.putExtra("middleIntent", "more7days");
        this.activity.startActivity(intent);
    }
}
