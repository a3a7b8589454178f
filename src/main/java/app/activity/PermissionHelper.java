/*
 * Passes the request to ActivityCompat.requestPermissions; the answer comes back to the activity
 * under requestCode.
 */
package app.activity;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public final class PermissionHelper {
    public static void requestPermissions(int requestCode, Activity activity, String[] permissions) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
