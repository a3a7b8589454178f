/*
 * Opens the bumper result screen from the main activity when the attached view is clicked. It uses
 * an explicit intent that carries no extras.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.welranix.sikderithub.Activity.BumperResultActivity;
import com.welranix.sikderithub.Activity.MainActivity;

public final class BumperNavigationListener implements View.OnClickListener {
    public final MainActivity activity;
    
    public BumperNavigationListener(final MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        this.activity.startActivity(new Intent(this.activity, BumperResultActivity.class));
    }
}
