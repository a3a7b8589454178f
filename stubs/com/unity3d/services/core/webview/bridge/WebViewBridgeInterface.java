/* Stand-in for a minified type of the Unity Ads SDK (its web bridge), which can't be had here. */
package com.unity3d.services.core.webview.bridge;

import android.net.Uri;
import android.webkit.WebView;

public class WebViewBridgeInterface {
    /** Handles a message from the ad's web view; the stand-in has no bridge. */
    public void onHandleCallback(WebView view, F0.d_2 message, Uri sourceOrigin, boolean isMainFrame, F0.a_2 replyProxy) {
    }
}
