/*
 * Holds a VideoWebView together with a Context; the context field can be reassigned, but the view
 * cannot.
 */
package com.elnenia.ui.common.view;

import android.content.Context;

final class VideoWebViewHolder
{
    final VideoWebView webView;

    Context context;

    public VideoWebViewHolder(VideoWebView webView, Context context)
    {
        this.webView = webView;
        this.context = context;
    }
}
