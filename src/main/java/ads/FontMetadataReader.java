package ads;

import java.nio.ByteBuffer;

/**
 * Reads the emoji metadata of a mapped font file.
 */
public final class FontMetadataReader {
    /** The font's bytes from their start, for the metadata parser. */
    public static ByteBuffer read(ByteBuffer font) {
        // duplicate shares the bytes but has its own position. Rewinding it leaves the caller's
        // buffer where it was.
        ByteBuffer metadata = font.duplicate();
        metadata.rewind();
        return metadata;
    }
}
