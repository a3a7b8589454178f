/* Stand-in for the ironSource SDK, which can't be had here. */
package com.ironsource.mediationsdk.ads.nativead;

public class LevelPlayNativeAd {
    /** Loads the native ad. The stand-in has nothing to do. */
    public static void c(LevelPlayNativeAd target) {
    }
}
