package messaging;

import android.content.SharedPreferences;

import java.util.Collection;

/**
 * Stores a list of entries under one preference key, each followed by the separator.
 */
public final class PreferenceWriteTask {
    public final SharedPreferences preferences;
    public final String key;
    public final String separator;
    public final Collection<String> entries;

    public PreferenceWriteTask(SharedPreferences preferences, String key, String separator, Collection<String> entries) {
        this.preferences = preferences;
        this.key = key;
        this.separator = separator;
        this.entries = entries;
    }
}
