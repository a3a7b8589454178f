/* Stand-in for the Unity Ads SDK (an initialization listener), which can't be had here. */
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
    void onInitializationComplete();
}
