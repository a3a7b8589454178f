package animation;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieResult;

/**
 * A parsed animation, or the exception that stopped the parse.
 */
public final class ParseResult {
    public final LottieComposition value;
    public final Throwable exception;

    public ParseResult(LottieResult<LottieComposition> result) {
        // Holds whichever of value or exception the LottieResult carries. The other is null.
        this.value = result.getValue();
        this.exception = result.getException();
    }
}
