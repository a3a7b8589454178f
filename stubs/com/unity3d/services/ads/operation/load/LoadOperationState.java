/* Stand-in for the Unity Ads SDK, which can't be had here. */
package com.unity3d.services.ads.operation.load;

public class LoadOperationState {
    /** Reports the load's outcome. The stand-in has nothing to do. */
    public static void a(LoadOperationState target) {
    }
}
