package config;

/**
 * Part of the remote-config stand-in: the shared settings.
 */
public final class RemoteConfigHolder {
    /**
     * Null until assigned; every reader shares this one instance.
     */
    public static RemoteConfigSettings instance;
}
