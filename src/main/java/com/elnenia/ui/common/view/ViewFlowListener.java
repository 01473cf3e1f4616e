package com.elnenia.ui.common.view;

/**
 * Title indicator of a ViewFlow: the flow, the current page and the titles' scroll offset.
 */
public interface ViewFlowListener {
	void setViewFlow(ViewFlow view);

	void setCurrentPosition(int position);

	void setOffset(int offset);
}
