package com.elnenia.ui.common.view;

/**
 * 提供标题数据.
 */
public interface TitleProvider {
	/**
	 * Takes no arguments; each provider supplies one title.
	 */
	public String getTitle();
}
