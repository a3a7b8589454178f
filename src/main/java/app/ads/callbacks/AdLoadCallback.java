package app.ads.callbacks;

/**
 * Receives the results of an AdLoader.
 */
public interface AdLoadCallback {
}
