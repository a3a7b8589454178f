/* Stand-in for the Unity Ads SDK, which can't be had here. */
package com.unity3d.services.ads.gmascar.managers;

public class BiddingBaseManager {
    /** Starts bidding. The stand-in has nothing to do. */
    public static void c(BiddingBaseManager target) {
    }
}
