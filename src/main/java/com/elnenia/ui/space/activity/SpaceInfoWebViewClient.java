/*
 * Keeps link navigation inside the WebView and shows SpaceInfoActivity's progress dialog from page
 * start until page finish.
 */
package com.elnenia.ui.space.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elnenia.R;

final class SpaceInfoWebViewClient extends WebViewClient {
	
	final SpaceInfoActivity activity;
	
	SpaceInfoWebViewClient(SpaceInfoActivity spaceInfoActivity) {
		activity = spaceInfoActivity;
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Loading the URL in the same view and returning true keeps the link inside this WebView.
		view.loadUrl(url);
		return true;
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		// Each page start, including a redirect, opens progress; onPageFinished closes it.
		activity.showProgressById(null, R.string.load_processing);
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		activity.dismissProgress();
	}
}
