/*
 * Reports a share's outcome as a success flag, an id and a description.
 */
package com.elnenia.ui.share;

public interface ShareResultListener {

	void onResult(boolean success, String shareId, String desc);
}
