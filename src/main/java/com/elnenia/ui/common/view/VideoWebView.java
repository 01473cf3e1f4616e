/*
 * Configures a WebView for pages that play video: JavaScript and plugins are on and every request
 * reports one fixed mobile user agent. On API 17 and later it also exposes a VideoWebViewHolder
 * object to page scripts under the name "JSInterface".
 */
package com.elnenia.ui.common.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class VideoWebView extends WebView {

    public VideoWebView(Context context) {
        this(context, null);
    }

    public VideoWebView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public VideoWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        WebSettings webSettings = getSettings();
        
        // From API 17, only methods annotated with @JavascriptInterface on the exposed object can
        // be called from page scripts.
        if (Build.VERSION.SDK_INT >= 17) {
            addJavascriptInterface(new VideoWebViewHolder(this, context), "JSInterface");
        }

        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginsEnabled(true);
        webSettings.setUserAgent(0);

        final String mobileUserAgent = "Mozilla/5.0(Linux;U;Android 2.2.1;en-us;exampleapp 1.5.0) AppleWebKit/553.1(KHTML,like Gecko) Version/4.0 Mobile Safari/533.1";

        // Replaces the user agent chosen by the line above with the fixed string.
        webSettings.setUserAgentString(mobileUserAgent);

    }

}
