/*
 * Keeps route navigation inside the activity's WebView and shows a progress dialog while each page
 * loads. If the first route URL fails to load, it retries once over https.
 */
package com.elnenia.ui.map.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Locale;

import com.elnenia.R;

final class NavigationWebViewClient extends WebViewClient {
    final NavigationActivity activity;

    NavigationWebViewClient(NavigationActivity navigationActivity) {
        super();

        activity = navigationActivity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The client loads the URL itself and returns true, so the system does not hand the link
        // to another app.
        view.loadUrl(url);
        return true;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        // going back to the first route page leaves the screen
        if (activity.usingFallbackUrl && url.equals(activity.routeUrl) && activity.goingBack) {
            activity.finish();
        } else {
            super.onPageStarted(view, url, favicon);
            activity.showProgressById(null, R.string.searching_location);
            // Cleared here so that a later page load is not taken for a back navigation.
            activity.goingBack = false;
        }
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.dismissProgress();
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        activity.dismissProgress();

        // retry the route once over https
        if (failingUrl.equals(activity.routeUrl) && !activity.usingFallbackUrl) {
            // Set before loading, so this retry happens only once.
            activity.usingFallbackUrl = true;
            String fallbackUrl = String.format(Locale.US, "https://maps.google.com/maps?saddr=%f,%f&daddr=%f,%f&sort=def", activity.startLatitude,
                    activity.startLongitude, activity.endLatitude, activity.endLongitude);
            activity.webView.loadUrl(fallbackUrl);
        }

        super.onReceivedError(view, errorCode, description, failingUrl);
    }
}
