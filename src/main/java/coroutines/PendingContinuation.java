package coroutines;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;
import results.ResultFactory;

/**
 * A coroutine waiting for a task: it resumes with the task's result, or fails when cancelled.
 */
public final class PendingContinuation {
    public final Continuation<Object> continuation;

    public PendingContinuation(Continuation<Object> continuation) {
        this.continuation = continuation;
    }

    public void resumeWith(Object result) {
        continuation.resumeWith(result);
    }

    public void cancel(Throwable cause) {
        // A null cause still fails the coroutine, with a CancellationException, so cancel always
        // resumes with a failure.
        continuation.resumeWith(ResultFactory.failure(cause != null ? cause : new CancellationException("Task was cancelled")));
    }
}
