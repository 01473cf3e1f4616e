/*
 * Receives the id, the tapped view and the raw text of a chat message whose content was clicked.
 */
package com.elnenia.ui.usercenter.watchdog.adapter;

import android.view.View;

public interface ContentClickCallback {
	public void onContentClick(long messageId, View v, String content);
}
