/*
 * Holds one parsed settings answer in final fields: its version, the cache lifetime in seconds,
 * the absolute expiry in epoch milliseconds, and whether reports are collected.
 */
package settings;

/**
 * Settings sent by the server, valid until expiresAtMillis.
 */
public final class Settings {
    public final int settingsVersion;
    public final int cacheDurationSeconds;
    public final long expiresAtMillis;
    public final boolean collectReports;

    public Settings(int settingsVersion, int cacheDurationSeconds, long expiresAtMillis, boolean collectReports) {
        this.settingsVersion = settingsVersion;
        this.cacheDurationSeconds = cacheDurationSeconds;
        this.expiresAtMillis = expiresAtMillis;
        this.collectReports = collectReports;
    }
}
