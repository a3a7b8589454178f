/*
 * An AdListener that keeps the activity it was built with. logInstallTime looks up this app's
 * package info through that activity and reads its first install time. When the package is not
 * found, it prints the stack trace and returns early.
 */
package app.ads;

import android.content.Context;
import android.content.pm.PackageInfo;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;

public final class FirstInstallAdListener extends AdListener {

    public final AppCompatActivity activity;
    public FirstInstallAdListener(AppCompatActivity activity) {
        this.activity = activity;
    }

    public final void logInstallTime(){
        PackageInfo packageInfo;
        long firstAppInstallTime;
        String packageName;
        try {
            Context context = this.activity;
            packageName = context.getPackageName();
            packageInfo = this.activity.getPackageManager().getPackageInfo(packageName, 0);
        } catch (
                android.content.pm.PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return;
        }
        // The install time is read but not used further.
        firstAppInstallTime = packageInfo.firstInstallTime;
    }
}
