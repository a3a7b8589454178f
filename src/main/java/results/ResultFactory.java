package results;

import kotlin.ResultKt;

/**
 * Builds the results that a Kotlin continuation resumes with.
 */
public final class ResultFactory {
    public static Object failure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
