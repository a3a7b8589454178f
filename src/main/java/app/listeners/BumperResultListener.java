/*
 * Launches the single-result screen from the today-result activity in bumper mode. It sets the
 * bumper extra to 1 and buttonType to 2, while the slot listeners send buttonType 1 with a slot
 * extra instead.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.welranix.sikderithub.Activity.SingleResultActivity;
import com.welranix.sikderithub.Activity.TodayResultActivity;

public final class BumperResultListener implements View.OnClickListener {
    public final TodayResultActivity activity;
    
    public BumperResultListener(final TodayResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final Intent intent = new Intent(this.activity, SingleResultActivity.class);
        intent.putExtra("bumper", 1);
        intent.putExtra("buttonType", 2);
        this.activity.startActivity(intent);
    }
}
