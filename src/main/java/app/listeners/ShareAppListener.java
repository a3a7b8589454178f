/*
 * Shares a plain-text link to this app's store page through the system share chooser when the
 * attached view is clicked.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.welranix.sikderithub.Activity.MainActivity;

public final class ShareAppListener implements View.OnClickListener {
    public final MainActivity activity;
    
    public ShareAppListener(final MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The link ends with the application's package name, so it follows whatever package id the
        // build uses. The text starts with a fixed app label and a line break.
        final String string = "Lottery Result App :\n  https://play.google.com/store/apps/details?id=" + this.activity.getApplication().getPackageName();
        intent.putExtra(Intent.EXTRA_SUBJECT, "App link");
        intent.putExtra(Intent.EXTRA_TEXT, string);
        this.activity.startActivity(Intent.createChooser(intent, "Share App Link Via :"));
    }
}
