package breadcrumbs;

/**
 * Sends breadcrumbs to the sink it is given.
 */
public interface BreadcrumbEmitter {
    /**
     * Gives the emitter the sink its breadcrumbs are sent to.
     */
    void registerSink(BreadcrumbSink sink);
}
