/*
 * Receives the result of the primary interstitial load that AdHelper starts when which is 1. On
 * failure it logs the error and clears owner.interstitialAd. On success it stores the ad on owner
 * first, then calls showInterstitialIfReady with owner if a HomeAdCallback is set.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.welranix.sikderithub.Activity.MainActivity.HomeAdCallback;

public final class InterstitialCallback extends InterstitialAdLoadCallback {
    public final AdHelper owner;
    public InterstitialCallback(AdHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("ContentValues", loadAdError.toString());
        owner.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        AdHelper owner = this.owner;
        owner.interstitialAd = interstitialAd;
        HomeAdCallback adCallback = owner.homeAdCallback;
        if (adCallback != null) adCallback.showInterstitialIfReady(owner);
        Log.i("ContentValues", "onAdLoaded");
    }
}
