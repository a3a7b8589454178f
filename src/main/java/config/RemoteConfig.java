package config;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for the remote-config service, which can't be had here: a fetch succeeds at once
 * unless fetchFailure is set.
 */
public final class RemoteConfig {
    /**
     * Set it to make every later fetch fail with it; null makes fetches succeed.
     */
    public static Exception fetchFailure;

    public Task<Void> fetch() {
        return fetchFailure == null ? Tasks.forResult(null) : Tasks.forException(fetchFailure);
    }
}
