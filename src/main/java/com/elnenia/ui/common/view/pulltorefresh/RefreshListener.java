package com.elnenia.ui.common.view.pulltorefresh;

/**
 * A pull-to-refresh list was pulled (down to reload, or up to load more); the list tells which.
 */
public interface RefreshListener {
	void onRefresh();
}
