/*
 * Opens the old-result screen from the main activity when the attached view is clicked. It uses an
 * explicit intent that carries no extras.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.welranix.sikderithub.Activity.MainActivity;
import com.welranix.sikderithub.Activity.OldResultActivity;

public final class OldResultClickListener implements View.OnClickListener {
    public final MainActivity activity;
    
    public OldResultClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        this.activity.startActivity(new Intent(this.activity, OldResultActivity.class));
    }
}
