/*
 * Callback that receives one boolean telling whether a login attempt succeeded.
 */
package com.elnenia.ui.share;

public interface LoginResultListener {
	
	public void onLoginFinished(boolean success);
}
