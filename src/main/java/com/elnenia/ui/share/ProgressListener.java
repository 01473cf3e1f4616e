package com.elnenia.ui.share;

/**
 * onDismiss is called directly on the thread delivering the Renren callback, not posted.
 */
public interface ProgressListener {

	/**The method is called when the progress control should be shown*/
	public void onShow();
	
	/**The method is called when the progress control should be hided*/
	public void onDismiss();
}
