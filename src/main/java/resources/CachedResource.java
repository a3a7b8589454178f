package resources;

/**
 * A loaded resource.
 */
public interface CachedResource {
    Object get();
}
