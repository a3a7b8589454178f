/*
 * Requests one interstitial ad through the Mobile Ads SDK, but only when AdConfig.adEnabled equals
 * 1 and the app's first install time is more than two days in the past. The constructor starts SDK
 * initialization first. When which is 1 it loads the primary unit with InterstitialCallback, and
 * otherwise the fallback unit with InterstitialCallbackWithLog. Those callbacks store the loaded
 * ad in interstitialAd and pass this helper to homeAdCallback if one is set. finishActivity closes
 * the activity held in context while shouldFinish is true.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.welranix.sikderithub.Activity.MainActivity.HomeAdCallback;
import config.AdConfig;

public final class AdHelper {
    public final Context context;
    /**
     * The load callbacks read this when an ad arrives; if it is still null then, the ad is only
     * stored.
     */
    public HomeAdCallback homeAdCallback;
    public InterstitialAd interstitialAd;
    public boolean shouldFinish=true;
    public AdHelper(Context context, int which) {
        String primaryAdUnitId = AdConfig.primaryAdUnitId;
        String fallbackAdUnitId = AdConfig.fallbackAdUnitId;

        this.context = context;
        MobileAds.initialize(context, new InitListener());
        if (which == 1) {
            boolean adEnabled1 = AdConfig.adEnabled == 1;
            if (adEnabled1) {
                long firstAppInstallTime = getFirstInstallTime();
                if (firstAppInstallTime > 0) {
                    if (AdHelper.isAdExpired(firstAppInstallTime)) {
                        InterstitialAd.load(context, primaryAdUnitId, new AdRequest.Builder().build(), new InterstitialCallback(this));
                    }
                }
            }
        }
        else {
            if (AdConfig.adEnabled == 1) {
                long firstAppInstallTime = getFirstInstallTime();
                if (firstAppInstallTime > 0) {
                    if (AdHelper.isAdExpired(firstAppInstallTime)) {
                        InterstitialAd.load(context, fallbackAdUnitId, new AdRequest.Builder().build(), new InterstitialCallbackWithLog(this));
                    }
                }
            }
        }
    }

    // True once more than two days have passed since the given time.
    public static boolean isAdExpired(long time) {
        long currentMillis = System.currentTimeMillis();
        // Example: an install 49 hours ago gives a difference of 176400000 ms, which is above
        // 172800000, so the result is true; a time of 0 or less always yields false.
        return time > 0 && (currentMillis-time) > 172800000;
    }
    public final void finishActivity() {
        // The cast needs context to be an Activity, or it throws ClassCastException.
        if (shouldFinish)((Activity)context).finish();
    }
    public final long getFirstInstallTime() {
        PackageInfo packageInfo;
        String packageName;
        try {
            Context context = this.context;
            packageName = context.getPackageName();
            packageInfo = this.context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // The value -1 fails the firstAppInstallTime > 0 check in the constructor, so a failed
            // package lookup means no ad is requested.
            return -1;
        }
        return packageInfo.firstInstallTime;
    }
}
