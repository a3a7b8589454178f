/*
 * Opens the yesterday-result screen from the main activity when the attached view is clicked. It
 * uses an explicit intent that carries no extras.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.welranix.sikderithub.Activity.MainActivity;
import com.welranix.sikderithub.Activity.YesterdayResultActivity;

public final class YesterdayResultClickListener implements View.OnClickListener {
    public final MainActivity activity;
    
    public YesterdayResultClickListener(final MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        this.activity.startActivity(new Intent(this.activity, YesterdayResultActivity.class));
    }
}
