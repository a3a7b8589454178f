/*
 * Dialog button handler that closes the dialog and then opens the system notification settings for
 * this app.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.welranix.sikderithub.Activity.MainActivity;

public final class NotificationSettingsListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    
    public NotificationSettingsListener(final MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        dialogInterface.dismiss();
        // The package extra tells the settings screen which app to show, and
        // FLAG_ACTIVITY_NEW_TASK starts the settings screen as a new task.
        this.activity.startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra(Settings.EXTRA_APP_PACKAGE, this.activity.getPackageName()).putExtra(Settings.EXTRA_CHANNEL_ID, false));
    }
}
