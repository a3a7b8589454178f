/*
 * Routes the system back press to the navigation helper of the activity that registered the
 * callback. The activity passes itself and an index when it creates the callback. The index picks
 * the concrete activity type to cast to and which helper field's goBack is called. Because the
 * callback is built enabled, it takes every back press while it is registered.
 */
package app.listeners;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.welranix.sikderithub.Activity.BumperResultActivity;
import com.welranix.sikderithub.Activity.FullMiddleNumberActivity;
import com.welranix.sikderithub.Activity.OldResultActivity;
import com.welranix.sikderithub.Activity.TargetNumberActivity;
import com.welranix.sikderithub.Activity.TodayResultActivity;
import com.welranix.sikderithub.Activity.YesterdayResultActivity;
import com.welranix.sikderithub.Activity.lottery_middle_number.LotteryMiddleActivity;
import com.welranix.sikderithub.Activity.lottery_number_check.LotteryNumberListActivity;
import com.welranix.sikderithub.Activity.lottery_number_check.SingleResultViewActivity;

public final class BackNavigationCallback extends OnBackPressedCallback {
    /**
     * Must match the activity's real type: 0 to 7 each map to one fixed class, and any other value
     * is cast to SingleResultViewActivity, so a mismatched pair fails with a ClassCastException.
     */
    public final int buttonIndex;
    public final AppCompatActivity activity;
    
    public BackNavigationCallback(final AppCompatActivity activity, final int buttonIndex) {
        // Passing true enables the callback at once, so no separate setEnabled call is needed.
        super(true);
        this.buttonIndex = buttonIndex;
        this.activity = activity;
    }
    
    // The index selects which hosting activity type handles the back press.
    @Override
    public final void handleOnBackPressed() {
        switch (buttonIndex) {
            // Indices 0 and 1 reach the helper through a field named backHelper, and all the
            // others through toolbarHelper.
            case 0: {
                ((BumperResultActivity) activity).backHelper.goBack();
                break;
            }
            case 1: {
                ((FullMiddleNumberActivity) activity).backHelper.goBack();
                break;
            }
            case 2: {
                ((OldResultActivity) activity).toolbarHelper.goBack();
                break;
            }
            case 3: {
                ((TargetNumberActivity) activity).toolbarHelper.goBack();
                break;
            }
            case 4: {
                ((TodayResultActivity) activity).toolbarHelper.goBack();
                break;
            }
            case 5: {
                ((YesterdayResultActivity) activity).toolbarHelper.goBack();
                break;
            }
            case 6: {
                ((LotteryMiddleActivity) activity).toolbarHelper.goBack();
                break;
            }
            case 7: {
                ((LotteryNumberListActivity) activity).toolbarHelper.goBack();
                break;
            }
            // Catches index 8 and every other value, negatives included.
            default: {
                ((SingleResultViewActivity) activity).toolbarHelper.goBack();
                break;
            }
        }
    }
}
