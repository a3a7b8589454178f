/* Stand-in for the Unity Ads SDK, which can't be had here. */
package com.unity3d.ads.core.domain;

public class CommonInitAwaitingGetHeaderBiddingToken {
    /** Fetches the header bidding token once initialised. The stand-in has nothing to do. */
    public static void b(CommonInitAwaitingGetHeaderBiddingToken target) {
    }
}
