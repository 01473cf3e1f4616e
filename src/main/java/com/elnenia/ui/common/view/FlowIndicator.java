package com.elnenia.ui.common.view;

/**
 * Indicator attached to a ViewFlow: told when it is attached, of the flow's scroll position in
 * pixels (page index times the flow width while at rest) and of scroll state changes.
 */
public interface FlowIndicator {
	void onFlowAttached(ViewFlow view);

	void onPageSelected(int position);

	void onScrollStateChanged(int state);
}
