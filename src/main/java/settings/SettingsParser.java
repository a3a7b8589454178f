package settings;

import org.json.JSONException;
import org.json.JSONObject;

import common.CurrentTimeProvider;

/**
 * Reads settings from their JSON, timing their expiry with the clock.
 */
public interface SettingsParser {
    Settings parse(CurrentTimeProvider clock, JSONObject json) throws JSONException;
}
