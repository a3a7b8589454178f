package settings;

import org.json.JSONObject;

import common.CurrentTimeProvider;

/**
 * For versions with no parser of their own: the defaults, for an hour.
 */
public final class DefaultSettingsParser implements SettingsParser {
    public static final int DEFAULT_CACHE_DURATION_SECONDS = 3600;

    @Override
    public Settings parse(CurrentTimeProvider clock, JSONObject json) {
        return new Settings(json.optInt("settings_version"), DEFAULT_CACHE_DURATION_SECONDS, clock.currentTimeMillis() + DEFAULT_CACHE_DURATION_SECONDS * 1000L, true);
    }
}
