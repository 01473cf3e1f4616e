package com.elnenia.ui.common.view;

import java.util.List;

/**
 * List-backed source of wheel titles. maxLength is what getPosition() gives the wheel: the
 * widest title in characters, or 0 to let the wheel measure the titles itself.
 */
public abstract class BaseIndexList<T> implements TitledPagerSource {
	protected final List<T> list;
	protected final int maxLength;

	protected BaseIndexList(List<T> list, int maxLength) {
		this.list = list;
		this.maxLength = maxLength;
	}
}
