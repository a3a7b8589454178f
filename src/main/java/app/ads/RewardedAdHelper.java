/*
 * Requests a rewarded ad from its constructor when AdConfig.adEnabled equals 1 and the app was
 * first installed more than two days ago, the same gate AdHelper uses. The install time comes from
 * the package manager through the given MainActivity. The result goes to RewardedCallback, which
 * only logs it, so the loaded ad is not kept here.
 */
package app.ads;

import android.content.pm.PackageInfo;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.welranix.sikderithub.Activity.MainActivity;
import config.AdConfig;

public final class RewardedAdHelper {
    public final MainActivity activity;
    public RewardedAdHelper(MainActivity activity) {
        String primaryAdUnitId = "YOUR_REWARDED_AD_UNIT_ID";

        this.activity = activity;
        if (AdConfig.adEnabled==1) {
            long firstInstallTime;
            try {
                String packageName = this.activity.getPackageName();
                PackageInfo packageInfo = this.activity.getPackageManager().getPackageInfo(packageName, 0);
                firstInstallTime = packageInfo.firstInstallTime;
            } catch (
                    android.content.pm.PackageManager.NameNotFoundException e) {
                // The value -1 makes the > 0 test below fail, so a failed lookup means no request.
                firstInstallTime = -1;
                e.printStackTrace();
            }
            // Load only once more than two days have passed since install.
            if (firstInstallTime > 0) if (System.currentTimeMillis() - firstInstallTime > 172800000) {
                RewardedAd.load(this.activity, primaryAdUnitId, new AdRequest.Builder().build(), new RewardedCallback(this));

            }
        }
    }
  }
