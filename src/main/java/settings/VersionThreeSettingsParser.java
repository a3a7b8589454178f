/*
 * Reads version 3 settings JSON, filling each optional key with a default and deriving the expiry
 * from the clock when the server sends none.
 */
package settings;

import org.json.JSONException;
import org.json.JSONObject;

import common.CurrentTimeProvider;

/**
 * Version 3: cache_duration in seconds, features.collect_reports, and expires_at when given.
 */
public final class VersionThreeSettingsParser implements SettingsParser {
    @Override
    public Settings parse(CurrentTimeProvider clock, JSONObject json) throws JSONException {
        int cacheDuration = json.optInt("cache_duration", DefaultSettingsParser.DEFAULT_CACHE_DURATION_SECONDS);
        JSONObject features = json.optJSONObject("features");
        // Reports stay on unless a features object sets collect_reports to false.
        boolean collectReports = features == null || features.optBoolean("collect_reports", true);
        // With a clock at 1000 and cache_duration 60 this gives 1000 + 60 × 1000 = 61000.
        long expiresAt = json.has("expires_at") ? json.getLong("expires_at") : clock.currentTimeMillis() + cacheDuration * 1000L;
        // settings_version is required here; getInt throws JSONException when it is absent.
        return new Settings(json.getInt("settings_version"), cacheDuration, expiresAt, collectReports);
    }
}
