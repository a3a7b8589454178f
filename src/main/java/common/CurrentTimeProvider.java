package common;

/**
 * The clock that settings expiry is computed from.
 */
public class CurrentTimeProvider {
    public long currentTimeMillis() {
        // Wall-clock milliseconds; can jump when the device clock is changed.
        return System.currentTimeMillis();
    }
}
