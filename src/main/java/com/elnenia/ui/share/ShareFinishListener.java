/*
 * Callback told when sharing ends, with true when no error occurred.
 */
package com.elnenia.ui.share;

public interface ShareFinishListener {
	
	public void onShareFinished(boolean hasNoError);
}
