/* Stand-in for a minified type of androidx webkit (web message listeners), which can't be had here. */
package F0;

import android.net.Uri;
import android.webkit.WebView;

public final class h {
    public interface b_2 {
        void onPostMessage(WebView view, d_2 message, Uri sourceOrigin, boolean isMainFrame, a_2 replyProxy) throws Exception;
    }
}
