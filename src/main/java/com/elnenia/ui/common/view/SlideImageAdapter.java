/*
 * PagerAdapter over a fixed list of ImageViews, where each page's key is the ImageView itself.
 * instantiateItem maps a position onto a list index, adds that view to the pager and returns it.
 * isViewFromObject compares by identity. offset counts wraps forward and backward.
 */
package com.elnenia.ui.common.view;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

public class SlideImageAdapter extends PagerAdapter {
	private List<ImageView> images;
	int offset;

	public SlideImageAdapter(List<ImageView> images) {
		this.images = images;
	}

	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Identity works because instantiateItem returns the page view as its key.
		return view == object;
	}

	@Override
	public int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		if (position >= images.size()) {
			images.size();
		}
	}

	@Override
	public Object instantiateItem(View container, int position) {
		// Positions past the end wrap and count up offset; for example, size 3 and position 7 give
		// index 1. Negative positions are mirrored and count down; for example, -2 gives 2.
		if (position >= images.size()) {
			position = position % images.size();
			offset++;
		}
		if (position < 0) {
			position = -position;
			offset--;
		}

		// A view that already has a parent makes addView throw. The exception is swallowed, and
		// the same view is still returned.
		try {
			((ViewPager) container).addView(images.get(position), 0);
		} catch (Exception e) {

		}

		return images.get(position);
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public Parcelable saveState() {
		// No state is kept across saves.
		return null;
	}

	@Override
	public void startUpdate(View container) {
	}

	@Override
	public void finishUpdate(View container) {
	}

}
