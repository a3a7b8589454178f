/* Stand-in for an androidx library (a minified emoji config that loads its font from a provider), which can't be had here. */
package androidx.emoji2.text;

import android.content.Context;

import androidx.core.provider.FontsContractCompat;

public class k_2 {
    /** Loads the emoji metadata from the font. */
    public static class b_2 {
        public final Context a;
        public final Object d = new Object();
        /** The callback, null once the loader is cleaned up. */
        public EmojiCompat.MetadataRepoLoaderCallback h;
        public final FontsContractCompat.FontInfo fontInfo;

        public b_2(Context context, FontsContractCompat.FontInfo fontInfo, EmojiCompat.MetadataRepoLoaderCallback callback) {
            this.a = context;
            this.fontInfo = fontInfo;
            this.h = callback;
        }

        /** The font to load. */
        public FontsContractCompat.FontInfo d() {
            return fontInfo;
        }

        /** Cleans up. */
        public void b() {
            synchronized (d) {
                h = null;
            }
        }
    }
}
