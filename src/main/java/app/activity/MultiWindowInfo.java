package app.activity;

/**
 * Sent to MultiWindowModeHost listeners when the multi-window mode changes.
 */
public final class MultiWindowInfo {
}
