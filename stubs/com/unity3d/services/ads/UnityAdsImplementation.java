/* Stand-in for the Unity Ads SDK, which can't be had here. */
package com.unity3d.services.ads;

import com.unity3d.ads.IUnityAdsTokenListener;

public class UnityAdsImplementation {
    /** Asks for a token for the listener. The stand-in has no token to give. */
    public static void a(IUnityAdsTokenListener listener) {
    }
}
