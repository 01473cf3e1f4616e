package com.elnenia.ui.common.view.pulltorefresh;

/**
 * Same callback as RefreshListener, under the name some listeners implement.
 */
public interface OnRefreshListener extends RefreshListener {
}
