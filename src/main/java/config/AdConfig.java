package config;

/**
 * The ad settings the server sent; ads stay off (0) until then.
 */
public final class AdConfig {
    /**
     * Stays 0 until AdmobCallback copies the server's value in.
     */
    public static int adEnabled;
    public static String primaryAdUnitId;
    public static String fallbackAdUnitId;
}
