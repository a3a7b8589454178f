package config;

import androidx.core.util.Supplier;

/**
 * Part of the remote-config stand-in: the settings and the provider of the one RemoteConfig.
 */
public final class RemoteConfigSettings {
    public final Supplier<Object> configProvider;

    public RemoteConfigSettings(RemoteConfigBuilder builder) {
        // Made once per settings, so configProvider always returns the same RemoteConfig.
        RemoteConfig config = new RemoteConfig();
        this.configProvider = () -> config;
    }
}
