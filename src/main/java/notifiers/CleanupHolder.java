package notifiers;

/**
 * Holds a cleanup that runs once.
 */
public final class CleanupHolder {
    private Runnable cleanup;

    public CleanupHolder(Runnable cleanup) {
        this.cleanup = cleanup;
    }

    public void cleanUp() {
        Runnable pending = cleanup;
        cleanup = null;
        if (pending != null) {
            pending.run();
        }
    }
}
