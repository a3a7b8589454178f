package profiles;

import java.util.concurrent.Executor;

/**
 * Runs profile writing on the calling thread.
 */
public final class ProfileWriter implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
