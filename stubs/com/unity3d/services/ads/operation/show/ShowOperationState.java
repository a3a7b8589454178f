/* Stand-in for the Unity Ads SDK, which can't be had here. */
package com.unity3d.services.ads.operation.show;

public class ShowOperationState {
    /** Reports the show's outcome. The stand-in has nothing to do. */
    public static void a(ShowOperationState target) {
    }
}
