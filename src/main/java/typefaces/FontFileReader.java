package typefaces;

import android.content.Context;
import android.net.Uri;

import androidx.core.graphics.TypefaceCompatUtil;

import java.nio.ByteBuffer;

public final class FontFileReader {
    /** Maps the font file into memory; null when it can't be opened. */
    public static ByteBuffer mapFile(Context context, Uri uri) {
        return TypefaceCompatUtil.mmap(context, null, uri);
    }
}
