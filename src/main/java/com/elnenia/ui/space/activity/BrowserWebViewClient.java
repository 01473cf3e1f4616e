/*
 * Keeps link navigation inside the browser activity's WebView by reloading each link with the
 * activity's extra headers. It shows a loading indicator from page start until page finish.
 */
package com.elnenia.ui.space.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elnenia.R;
import com.elnenia.base.log.Logger;

final class BrowserWebViewClient extends WebViewClient {

    final WebBrowserActivity activity;

    BrowserWebViewClient(WebBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // A URL of four or more characters that starts with "tel:" returns false, so the WebView
        // handles it itself and it is not loaded with headers. Shorter URLs skip this check.
        if (url != null && url.length() > 3) {
            String hrefString = url.substring(0, 4);
            if (hrefString.equals("tel:")) {
                return false;
            }
        }
        view.loadUrl(url, activity.headers);

        // Returning true tells the WebView that this client has already handled the load.
        return true;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        try {
            activity.showProgressById(null, R.string.head_loading);
        } catch (Exception e) {
            // A failure to show progress is logged under the browser activity's tag, so the page
            // load carries on.
            Logger.forTag(WebBrowserActivity.TAG).error(e.getMessage(), e);
        }

    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.dismissProgress();
    }
}
