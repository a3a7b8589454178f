package config;

import android.content.Context;

import androidx.core.util.Supplier;

/**
 * Part of the remote-config stand-in: the settings and the provider of the one RemoteConfig.
 */
public final class RemoteConfigSettings {
    public final Context context;
    public final Supplier<Object> configProvider;

    public RemoteConfigSettings(RemoteConfigBuilder builder) {
        this.context = builder.context;
        RemoteConfig config = new RemoteConfig();
        this.configProvider = () -> config;
    }
}
