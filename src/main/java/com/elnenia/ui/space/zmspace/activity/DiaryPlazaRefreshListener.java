/*
 * Update callback from a web view component that clears the adapter's current position and redraws
 * the activity's topbar.
 */
package com.elnenia.ui.space.zmspace.activity;

import com.elnenia.ui.common.view.WebViewUpdateListener;

/**
 * 广场日记刷新监听器
 */
final class DiaryPlazaRefreshListener implements
		WebViewUpdateListener {
	
	final DiaryPlazaInfoActivity activity;

	DiaryPlazaRefreshListener(DiaryPlazaInfoActivity activity) {
		this.activity = activity;
	}

	public final void onUpdate() {

		// Skipped while the adapter has not been created.
		if (activity.adapter != null) {
			activity.adapter.setCurrentPosition(-1);
			activity.updateTopbar();

		}
	}
}
