/*
 * Shows the page named by the privacy_url string resource in a WebView, with a Lottie loading
 * animation and a "Privacy Policy" toolbar title. A WebViewClient changes the animation's
 * visibility from the page start, finish and error callbacks. It also keeps link navigation inside
 * the same WebView. The toolbar back arrow opens MainActivity and closes this screen, while system
 * back goes to a BackPressHandler.
 */
package com.welranix.sikderithub.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.welranix.sikderithub.R;

import app.listeners.BackPressHandler;

public class WebViewActivity extends AppCompatActivity {

    public WebView webView;
    public LottieAnimationView loadingAnimation;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        webView = findViewById(R.id.webview);
        loadingAnimation = findViewById(R.id.progress_circular);

        TextView titleText = findViewById(R.id.toolbar_title);
        ImageView backButton = findViewById(R.id.back_button);

        backButton.setOnClickListener(v ->{
            // startActivity is called on this activity; the application context only supplies the
            // package for the component name. finish() takes this screen off the back stack, so
            // leaving MainActivity does not return here.
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        });

        titleText.setText("Privacy Policy");

        // The address comes from a string resource, so pointing this screen at another page means
        // changing R.string.privacy_url.
        webView.loadUrl(getString(R.string.privacy_url));

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Show loading animation when page starts loading
                if (!loadingAnimation.isAnimating()) {
                    loadingAnimation.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Hide loading animation when page finishes loading
                if (loadingAnimation.isAnimating()) {
                    loadingAnimation.setVisibility(View.GONE); // Hide the animation
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    if (loadingAnimation.isAnimating()) {
                        loadingAnimation.setVisibility(View.VISIBLE);
                    }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL in the same view and returning true keeps every link, including
                // links to other sites, inside this WebView instead of passing it to another app.
                view.loadUrl(url);
                return true;
            }
        });

        // Handles system back here, separate from the toolbar arrow, which always goes to
        // MainActivity.
        BackPressHandler backCallback = new BackPressHandler(this, 3);
        getOnBackPressedDispatcher().addCallback(this, backCallback);
    }
}
