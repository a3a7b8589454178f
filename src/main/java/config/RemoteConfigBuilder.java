package config;

import android.content.Context;

/**
 * Part of the remote-config stand-in: what the settings are built from.
 */
public final class RemoteConfigBuilder {
    /**
     * The context the settings are built for.
     */
    public Context context;
}
