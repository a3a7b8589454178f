package animation;

import android.content.Context;

import com.airbnb.lottie.LottieCompositionFactory;

import java.io.InputStream;
import java.util.zip.ZipInputStream;

/**
 * Parses animations with Lottie; a non-null cache key keeps the result in Lottie's cache.
 */
public final class AnimationParser {
    /**
     * Parses synchronously on the calling thread. A failure comes back in the result's exception
     * instead of being thrown.
     */
    public static ParseResult parseZip(Context context, ZipInputStream stream, String cacheKey) {
        return new ParseResult(LottieCompositionFactory.fromZipStreamSync(stream, cacheKey));
    }

    /**
     * Same as parseZip, for a single JSON stream.
     */
    public static ParseResult parseStream(InputStream stream, String cacheKey) {
        return new ParseResult(LottieCompositionFactory.fromJsonInputStreamSync(stream, cacheKey));
    }
}
