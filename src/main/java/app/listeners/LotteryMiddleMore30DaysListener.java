/*
 * Starts the lottery middle-number screen with middleIntent set to "more30days". The other middle
 * listeners differ only in this string value under the same extra key.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.welranix.sikderithub.Activity.MainActivity;
import com.welranix.sikderithub.Activity.lottery_middle_number.LotteryMiddleActivity;

public final class LotteryMiddleMore30DaysListener implements View.OnClickListener {
    public final MainActivity activity;
    
    public LotteryMiddleMore30DaysListener(final MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        final Intent intent = new Intent(this.activity, LotteryMiddleActivity.class);
        intent.putExtra("middleIntent", "more30days");
        this.activity.startActivity(intent);
    }
}
