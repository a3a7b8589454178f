package encoding;

import com.bumptech.glide.load.Options;

import java.io.File;

/**
 * Writes data to a file; returns whether it succeeded.
 */
public interface DataEncoder {
    /**
     * False means the file was not written as asked.
     */
    boolean encode(Object data, File file, Options options);
}
