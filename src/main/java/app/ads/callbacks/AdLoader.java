/*
 * Declares a loader that takes an AdLoadCallback, and an Executor for loadAd.
 */
package app.ads.callbacks;

import java.util.concurrent.Executor;

public interface AdLoader {
    public void setCallback(AdLoadCallback callback);
    public void loadAd(Executor executor, AdLoadCallback adLoadCallback);
}
