package messaging;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Limits how long an intent is processed for.
 */
public final class MessagingTimeout {
    /** An intent being processed, and the result that finishes it. */
    public static final class IntentResult {
        public final Intent intent;
        public final TaskCompletionSource<Void> result = new TaskCompletionSource<>();

        public IntentResult(Intent intent) {
            this.intent = intent;
        }
    }
}
