/* Stand-in for an androidx library (a minified emoji metadata repo); the parsing is emoji2's, which can't be had here. */
package androidx.emoji2.text;

import android.graphics.Typeface;

import java.io.IOException;
import java.nio.ByteBuffer;

public class l_2 {
    public final MetadataRepo repo;

    public l_2(Typeface typeface, ByteBuffer metadata) throws IOException {
        this.repo = MetadataRepo.create(typeface, metadata);
    }
}
