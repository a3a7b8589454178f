package ads;

/**
 * Settings of a response fetch, passed with its cache.
 */
public final class FetchConfig {
}
