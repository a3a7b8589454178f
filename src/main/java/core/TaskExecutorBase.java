package core;

/**
 * Base of the executors that run work off and on the main thread.
 */
public abstract class TaskExecutorBase {
    /**
     * Tells the executor kinds apart; fixed at construction.
     */
    public final int kind;

    public TaskExecutorBase(int kind) {
        this.kind = kind;
    }
}
