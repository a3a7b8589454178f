/*
 * Starts the lottery middle-number screen with the middleIntent extra set to "less30days". The
 * sibling listeners differ only in this string, which is the only input they pass to that
 * activity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.welranix.sikderithub.Activity.MainActivity;
import com.welranix.sikderithub.Activity.lottery_middle_number.LotteryMiddleActivity;

public final class LotteryMiddleLess30DaysListener implements View.OnClickListener {
    public final MainActivity activity;
    
    public LotteryMiddleLess30DaysListener(final MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        final Intent intent = new Intent(this.activity, LotteryMiddleActivity.class);
        intent.putExtra("middleIntent", "less30days");
        this.activity.startActivity(intent);
    }
}
