/*
 * Receives the id of the user whose avatar was tapped in a chat row.
 */
package com.elnenia.ui.usercenter.watchdog.adapter;

public interface UserIdCallback {
	public void onUserClick(long userId);
}
