/*
 * Receives the result of the fallback interstitial load that AdHelper starts when which is not 1.
 * It differs from InterstitialCallback only on failure: the error is logged, but
 * owner.interstitialAd is left as it was. A loaded ad is stored and handed to the registered
 * HomeAdCallback in the same way.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.welranix.sikderithub.Activity.MainActivity.HomeAdCallback;

public final class InterstitialCallbackWithLog extends InterstitialAdLoadCallback {
    public final AdHelper owner;
    public InterstitialCallbackWithLog(AdHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("ContentValues", loadAdError.toString());
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        // The ad is stored before the callback runs so showInterstitialIfReady can find it on
        // owner.
        AdHelper owner = this.owner;
        owner.interstitialAd = interstitialAd;
        HomeAdCallback adCallback = owner.homeAdCallback;
        if (adCallback != null) adCallback.showInterstitialIfReady(owner);
        Log.i("ContentValues", "onAdLoaded");
    }
}
