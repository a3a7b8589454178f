/*
 * Completion listener that AdHelper passes to MobileAds.initialize; it ignores the reported
 * initialization status.
 */
package app.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class InitListener implements OnInitializationCompleteListener{
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        // Nothing to do once initialization completes.
    }
}
