/*
 * Logs the outcome of the rewarded ad load that RewardedAdHelper starts. Neither path keeps the
 * RewardedAd or uses owner.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedCallback extends RewardedAdLoadCallback {
    public final RewardedAdHelper owner;

    public RewardedCallback(RewardedAdHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("RewardedAdHelper", "Failed to load rewarded ad: " + loadAdError);
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        Log.d("RewardedAdHelper", "Ad was loaded.");
    }
}
