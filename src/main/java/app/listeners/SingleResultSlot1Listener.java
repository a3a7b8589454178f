/*
 * Opens the single-result screen from the today-result activity for slot 1 with buttonType 1. The
 * slot 2 and 3 listeners change only the slot value, while the bumper listener sends buttonType 2
 * instead.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.welranix.sikderithub.Activity.SingleResultActivity;
import com.welranix.sikderithub.Activity.TodayResultActivity;

public final class SingleResultSlot1Listener implements View.OnClickListener {
    public final TodayResultActivity activity;
    
    public SingleResultSlot1Listener(final TodayResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final Intent intent = new Intent(this.activity, SingleResultActivity.class);
        intent.putExtra("slot", 1);
        intent.putExtra("buttonType", 1);
        this.activity.startActivity(intent);
    }
}
