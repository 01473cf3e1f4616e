/*
 * Forwards a click on a post's image to the adapter's imageClickListener with that post's image
 * URL. The field is read at click time, so whichever listener was set last receives it.
 */
package com.elnenia.ui.space.zmspace.adapter;

import android.view.View;

import com.elnenia.data.model.Diary;

/**
 * 说吧图片点击回调
 * 
 */
final class CommentImageClickListener implements View.OnClickListener {

	/**
	 * 当前适配器
	 */
	final CommentAdapter adapter;

	/**
	 * 说吧
	 */
	private final Diary comment;

	/**
	 * 构造函数
	 * 
	 * @param commentAdapter
	 * @param comment
	 */
	CommentImageClickListener(final CommentAdapter commentAdapter, final Diary comment) {
		this.adapter = commentAdapter;
		this.comment = comment;
	}

	@Override
	public final void onClick(final View view) {
		adapter.imageClickListener.onImageClick(comment.getImageUrl());
	}

}
