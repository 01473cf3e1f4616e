package com.elnenia.ui.common.view;

/**
 * 提供标题数据.
 */
public interface TitleProvider {
	/**
	 * Title of the page at position.
	 */
	public String getTitle(int position);
}
