package com.elnenia.ui.space.zmspace.adapter;

/**
 * 说吧图片点击时候的回调接口
 * 
 */
public interface OnImageClickListener {

	/**
	 * 图片点击事件
	 * 
	 * @param url
	 */
	void onImageClick(String url);
}
