/*
 * Pages through web pages in a SpaceViewPager and reports each page change to a single
 * WebViewUpdateListener. setAdapter moves one data-set observer from the old adapter to the new
 * one. getCurrentIndex reads the inherited currentItem. createSavedState swaps in this class's
 * SavedState so that its CREATOR rebuilds it.
 */
package com.elnenia.ui.common.view;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ParcelableCompat;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;

/**
 * 日记页的翻页容器：每页一个网页（页面View的id是它的位置），翻页后回调 WebViewUpdateListener。
 * setCurrentIndex 可在 setAdapter 之前调用，设置适配器后显示该页。
 */
public class WebViewPager extends SpaceViewPager {
	private final WebViewPagerDataObserver observer = new WebViewPagerDataObserver(this, (byte) 0);
	private WebViewUpdateListener updateListener;

	public WebViewPager(Context context) {
		this(context, null);
	}

	public WebViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		ViewCompat.setAccessibilityDelegate(this, new WebViewPagerAccessibilityDelegate(this));
	}

	@Override
	public void setAdapter(SpacePagerAdapter adapter) {
		// The old adapter is read before super.setAdapter replaces this.adapter; unregistering
		// afterwards would leave the observer on an adapter this pager no longer shows.
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(observer);
		}
		super.setAdapter(adapter);
		if (adapter != null) {
			adapter.registerDataSetObserver(observer);
		}
	}

	public void setCurrentIndex(int index) {
		setCurrentItem(index);
	}

	public int getCurrentIndex() {
		return currentItem;
	}

	public void setPageChangeListener(WebViewUpdateListener listener) {
		this.updateListener = listener;
	}

	@Override
	void onPageChanged(int position) {
		// With no listener set, page changes are ignored; only the last listener given to
		// setPageChangeListener is called.
		if (updateListener != null) {
			updateListener.onUpdate();
		}
	}

	@Override
	SpaceViewPager.SavedState createSavedState(Parcelable superState) {
		return new SavedState(superState);
	}

	/** The shown page, kept across configuration changes. */
	public static class SavedState extends SpaceViewPager.SavedState {
		/**
		 * Parcels are rebuilt through ParcelableCompat, which wraps WebViewPagerSavedStateCreator.
		 */
		public static final Parcelable.Creator<SavedState> CREATOR = ParcelableCompat
				.newCreator(new WebViewPagerSavedStateCreator());

		SavedState(Parcelable superState) {
			super(superState);
		}

		SavedState(Parcel in, ClassLoader loader) {
			super(in, loader);
		}
	}
}
