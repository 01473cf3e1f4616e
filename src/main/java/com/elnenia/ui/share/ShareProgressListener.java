/*
 * Start and end callbacks around a share; ShareSuccessRunnable calls onEnd.
 */
package com.elnenia.ui.share;

public interface ShareProgressListener {

	void onStart();
	void onEnd();
}
