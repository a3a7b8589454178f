/*
 * Dialog button handler that closes the dialog and then asks for the write-external-storage
 * permission through PermissionHelper.
 */
package app.listeners;

import android.content.DialogInterface;

import com.welranix.sikderithub.Activity.MainActivity;

import app.activity.PermissionHelper;

public final class StoragePermissionDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    
    public StoragePermissionDialogListener(final MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        dialogInterface.dismiss();
        // The activity's permissionRequestCode is passed as the request code, together with a
        // one-element permission array.
        PermissionHelper.requestPermissions(this.activity.permissionRequestCode, this.activity, new String[] { "android.permission.WRITE_EXTERNAL_STORAGE" });
    }
}
