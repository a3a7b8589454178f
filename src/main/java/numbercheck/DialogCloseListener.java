package numbercheck;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.welranix.sikderithub.Activity.lottery_number_check.LotteryNumberListActivity;

/**
 * Closes the not-found dialog and the screen behind it.
 */
public final class DialogCloseListener implements View.OnClickListener {
    public final LotteryNumberListActivity activity;
    public final AlertDialog dialog;

    public DialogCloseListener(LotteryNumberListActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.finish();
    }
}
