package analytics;

import android.os.Bundle;

/**
 * Receives analytics events: their parameters and where they came from.
 */
public interface AnalyticsEventListener {
    /**
     * Called once per event, with its parameters bundle and the origin it was logged from.
     */
    void onEvent(Bundle parameters, String origin);
}
