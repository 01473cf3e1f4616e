package com.elnenia.ui.space.zmspace.adapter;

/**
 * 说吧用户名点击时候的回调对象
 * 
 */
public interface OnUserClickListener {

	/**
	 * 用户点击事件
	 * 
	 * @param userId
	 */
	void onUserClick(long userId);

}
