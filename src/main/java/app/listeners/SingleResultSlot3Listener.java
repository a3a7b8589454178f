/*
 * Opens the single-result screen from the today-result activity for slot 3 with buttonType 1. The
 * slot 1 and 2 listeners change only the slot value, while the bumper listener sends buttonType 2.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.welranix.sikderithub.Activity.SingleResultActivity;
import com.welranix.sikderithub.Activity.TodayResultActivity;

public final class SingleResultSlot3Listener implements View.OnClickListener {
    public final TodayResultActivity activity;
    
    public SingleResultSlot3Listener(final TodayResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final Intent intent = new Intent(this.activity, SingleResultActivity.class);
        intent.putExtra("slot", 3);
        intent.putExtra("buttonType", 1);
        this.activity.startActivity(intent);
    }
}
