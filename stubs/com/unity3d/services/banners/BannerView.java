/* Stand-in for the Unity Ads SDK, which can't be had here. */
package com.unity3d.services.banners;

public class BannerView {
    /** Loads the banner. The stand-in has nothing to do. */
    public static void a(BannerView target) {
    }
}
