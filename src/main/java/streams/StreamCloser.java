package streams;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closes a stream, ignoring a failure to close.
 */
public final class StreamCloser {
    public static void close(Closeable stream) {
        try {
            stream.close();
        } catch (IOException ignored) {
        }
    }
}
