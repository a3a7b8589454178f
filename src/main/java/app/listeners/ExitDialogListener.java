/*
 * Dialog button handler that first closes the dialog and then finishes the main activity, so
 * confirming the dialog closes that screen.
 */
package app.listeners;

import android.content.DialogInterface;

import com.welranix.sikderithub.Activity.MainActivity;

public final class ExitDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    
    public ExitDialogListener(final MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        dialogInterface.dismiss();
        this.activity.finish();
    }
}
