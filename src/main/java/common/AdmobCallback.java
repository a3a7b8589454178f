package common;

/**
 * The clock that settings expiry is computed from.
 */
public class AdmobCallback {
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
