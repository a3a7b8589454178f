package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.welranix.sikderithub.Activity.MainActivity;

public final class NotificationSettingsListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    
    public NotificationSettingsListener(final MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        // Closes the dialog, then opens the system notification settings page for this app,
        // identified by its package name.
        dialogInterface.dismiss();
        // 268435456 is FLAG_ACTIVITY_NEW_TASK
        this.activity.startActivity(new Intent("android.settings.APP_NOTIFICATION_SETTINGS").addFlags(268435456).putExtra("android.provider.extra.APP_PACKAGE", this.activity.getPackageName()).putExtra("android.provider.extra.CHANNEL_ID", false));
    }
}
