package app.download;

import android.content.Context;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * Keeps the language chosen on the language screen and applies it to a screen's context.
 */
public final class LocaleHelper {
    public static final String LANGUAGE_KEY = "app_language";

    public static void setLanguage(Context context, String language) {
        // apply writes to disk later but updates the in-memory preferences at once, so wrap sees
        // the new language right away.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(LANGUAGE_KEY, language).apply();
    }

    /** Returns the context unchanged until a language is chosen. */
    public static Context wrap(Context context) {
        String language = PreferenceManager.getDefaultSharedPreferences(context).getString(LANGUAGE_KEY, null);
        if (language == null) {
            return context;
        }
        // The configuration is copied so the original context's resources stay unchanged.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(new Locale(language));
        return context.createConfigurationContext(configuration);
    }
}
