/*
 * Handles the system back action for four activities, choosing the action by the mode fixed at
 * construction. Modes 0, 1 and 2 call goBack on that activity's toolbarHelper, and any other value
 * finishes a WebViewActivity.
 */
package app.listeners;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.welranix.sikderithub.Activity.OldTargetNumberActivity;
import com.welranix.sikderithub.Activity.PickNumberActivity;
import com.welranix.sikderithub.Activity.SingleResultActivity;
import com.welranix.sikderithub.Activity.WebViewActivity;

public final class BackPressHandler extends OnBackPressedCallback {
    public final int mode;
    public final AppCompatActivity activity;
    public BackPressHandler(AppCompatActivity activity, int mode) {
        // Passing true registers the callback enabled, so it intercepts back presses as soon as it
        // is added.
        super(true);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        // Each mode casts the activity to one class, so the mode must match the activity actually
        // passed or a ClassCastException is thrown on back press.
        switch(mode){
            case 0:{
                ((OldTargetNumberActivity)activity).toolbarHelper.goBack();
                break;
            }
            case 1:{
                ((PickNumberActivity)activity).toolbarHelper.goBack();
                break;
            }
            case 2:{
                ((SingleResultActivity)activity).toolbarHelper.goBack();
                break;
            }
            // Reached for every value other than 0, 1 and 2, including negatives.
            default:{
                ((WebViewActivity)activity).finish();
                break;
            }
        }
    }
}
