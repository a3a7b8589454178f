/* Stand-in for the Unity Ads SDK (a token listener), which can't be had here. */
package com.unity3d.ads;

public interface IUnityAdsTokenListener {
}
