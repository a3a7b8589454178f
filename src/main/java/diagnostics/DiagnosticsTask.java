package diagnostics;

/**
 * A diagnostic check, run when performed.
 */
public final class DiagnosticsTask {
    public final Runnable check;

    public DiagnosticsTask(Runnable check) {
        this.check = check;
    }

    public void perform() {
        // Runs the check on the caller's thread; its exceptions pass straight through.
        check.run();
    }
}
