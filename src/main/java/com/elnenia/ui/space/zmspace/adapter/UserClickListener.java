/*
 * Passes the id of the clicked user to the adapter's userClickListener. That field is read at
 * click time, so whichever listener was set last on the CommentAdapter receives it.
 */
package com.elnenia.ui.space.zmspace.adapter;

import android.view.View;

import com.elnenia.data.model.UserInfo;

final class UserClickListener implements View.OnClickListener {

	/**
	 * 当前评论适配器
	 */
	final CommentAdapter adapter;

	/**
	 * 用户账户
	 */
	private final UserInfo user;

	/**
	 * 构造函数
	 * 
	 * @param commentAdapter
	 * @param user
	 */
	UserClickListener(final CommentAdapter commentAdapter, final UserInfo user) {
		adapter = commentAdapter;
		this.user = user;
	}

	@Override
	public final void onClick(final View view) {
		adapter.userClickListener.onUserClick(user.getId());
	}

}
