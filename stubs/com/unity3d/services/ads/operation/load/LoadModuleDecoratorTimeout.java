/* Stand-in for the Unity Ads SDK, which can't be had here. */
package com.unity3d.services.ads.operation.load;

public class LoadModuleDecoratorTimeout {
    /** Times the load out. The stand-in's loads never wait. */
    public static void a(LoadOperationState state) {
    }
}
