/*
 * WebViewClient that loads each followed link in the same view; returning true tells the WebView
 * that the host has already handled the navigation.
 */
package app.geometry.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the privacy policy's links inside its WebView instead of handing them to a browser.
 */
public class PrivacyWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
