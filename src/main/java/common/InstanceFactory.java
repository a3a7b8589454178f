package common;

/**
 * Makes a new instance of the type it was built for.
 */
public interface InstanceFactory {
    /**
     * Returns the instance typed as Object; callers cast it.
     */
    Object construct();
}
