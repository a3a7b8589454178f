package encoding;

import java.io.File;

/**
 * Writes data to a file; returns whether it succeeded.
 */
public interface DataEncoder {
    boolean encode(Object data, File file, ActivityRecreator options);
}
