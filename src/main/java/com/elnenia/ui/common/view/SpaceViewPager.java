/*
 * Pages adapter items side by side, one view width apart, and moves between them by scrolling the
 * container to currentItem times the width. populate keeps ItemInfo records only for currentItem
 * and its direct neighbours, destroying the others through the adapter and instantiating missing
 * ones. onLayout places each child at its record's position. A drag changes scrollX directly; on
 * lift, either the velocity or the nearest page picks the target, and smoothScrollToItem animates
 * there with a Scroller that computeScroll advances each frame. The current page is saved in
 * SavedState, and while no adapter is set it is held in restoredCurItem until setAdapter.
 */
package com.elnenia.ui.common.view;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ParcelableCompat;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 左右翻页的容器，页面由 SpacePagerAdapter 提供；只保留当前页和左右相邻的页。
 */
public class SpaceViewPager extends ViewGroup {
	/**
	 * Pixels per second, because velocity is computed per 1000 ms; a lift faster than this moves
	 * one page in the swipe direction instead of to the nearest page.
	 */
	private static final int SNAP_VELOCITY = 600;

	SpacePagerAdapter adapter;
	int currentItem;
	PagerListener pagerListener;
	/**
	 * Records for the instantiated pages; populate re-sorts it with ItemComparator after each
	 * change.
	 */
	final ArrayList<ItemInfo> items = new ArrayList<ItemInfo>();
	/**
	 * Index to apply at the next setAdapter, or -1 when none is pending.
	 */
	private int restoredCurItem = -1;
	private final Scroller scroller;
	private VelocityTracker velocityTracker;
	private final int touchSlop;
	private final int maximumVelocity;
	private float lastMotionX;
	private float downX;
	/**
	 * Set once the finger passes touch slop, or when a down lands during an animation; while true,
	 * onInterceptTouchEvent takes the gesture from the children.
	 */
	private boolean dragging;

	public SpaceViewPager(Context context) {
		this(context, null);
	}

	public SpaceViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		ViewConfiguration configuration = ViewConfiguration.get(context);
		touchSlop = configuration.getScaledTouchSlop();
		maximumVelocity = configuration.getScaledMaximumFlingVelocity();
		// ViewGroups skip drawing by default; clearing that flag lets the draw pass, and with it
		// computeScroll, run for this view.
		setWillNotDraw(false);
		ViewCompat.setAccessibilityDelegate(this, new ViewPagerAccessibilityDelegate(this));
	}

	/**
	 * Any previous adapter destroys every record it instantiated and all child views are removed
	 * before the swap. A pending restored index then becomes currentItem before the first
	 * populate.
	 */
	public void setAdapter(SpacePagerAdapter adapter) {
		if (this.adapter != null) {
			for (ItemInfo ii : items) {
				this.adapter.destroyItem(this, ii.item);
			}
			items.clear();
			removeAllViews();
		}
		this.adapter = adapter;
		if (adapter != null) {
			if (restoredCurItem >= 0) {
				currentItem = restoredCurItem;
				restoredCurItem = -1;
			}
			populate();
		}
	}

	/** Shows the page at item (clamped to the pages there are). */
	void setCurrentItem(int item) {
		if (adapter == null || adapter.getCount() == 0) {
			// With no pages, the index is kept unclamped in both fields, so a later setAdapter
			// starts there.
			restoredCurItem = item;
			currentItem = item;
			return;
		}
		// Clamped to the pages there are: item 7 with 5 pages gives 4, and -2 gives 0.
		item = Math.max(0, Math.min(item, adapter.getCount() - 1));
		boolean changed = item != currentItem;
		currentItem = item;
		populate();
		// Any running animation is cut off and the view jumps to the page without animating.
		scroller.forceFinished(true);
		scrollTo(item * getWidth(), 0);
		if (changed) {
			onPageChanged(item);
		}
	}

	/** Called after the shown page changed. */
	void onPageChanged(int position) {
	}

	/** The adapter's data changed: pages that are gone are dropped and the rest placed again. */
	void dataSetChanged() {
		if (adapter == null) {
			return;
		}
		int count = adapter.getCount();
		// Iterates backwards so that removing a record does not skip the next one.
		for (int i = items.size() - 1; i >= 0; i--) {
			ItemInfo ii = items.get(i);
			if (ii.position >= count) {
				adapter.destroyItem(this, ii.item);
				items.remove(i);
			}
		}
		int oldItem = currentItem;
		if (currentItem >= count) {
			// A current page past the new end moves to the last page, or to 0 when no pages are
			// left.
			currentItem = Math.max(0, count - 1);
		}
		populate();
		if (currentItem != oldItem) {
			scroller.forceFinished(true);
			scrollTo(currentItem * getWidth(), 0);
			onPageChanged(currentItem);
		}
		requestLayout();
	}

	/** Keeps the current page and its neighbours instantiated and nothing else. */
	void populate() {
		if (adapter == null) {
			return;
		}
		int count = adapter.getCount();
		// The window has at most three positions: currentItem 0 of 5 gives 0..1, and currentItem 2
		// gives 1..3. With a count of 0, last is -1, so every record is destroyed and none is
		// made.
		int first = Math.max(0, currentItem - 1);
		int last = Math.min(count - 1, currentItem + 1);
		for (int i = items.size() - 1; i >= 0; i--) {
			ItemInfo ii = items.get(i);
			if (ii.position < first || ii.position > last) {
				adapter.destroyItem(this, ii.item);
				items.remove(i);
			}
		}
		for (int pos = first; pos <= last; pos++) {
			if (infoForPosition(pos) == null) {
				ItemInfo ii = new ItemInfo();
				ii.position = pos;
				ii.item = adapter.instantiateItem(this, pos);
				items.add(ii);
			}
		}
		Collections.sort(items, new ItemComparator());
		for (ItemInfo ii : items) {
			// Exactly the record at currentItem is marked selected, if it exists.
			ii.selected = ii.position == currentItem;
		}
		requestLayout();
	}

	private ItemInfo infoForPosition(int position) {
		for (ItemInfo ii : items) {
			if (ii.position == position) {
				return ii;
			}
		}
		return null;
	}

	/**
	 * The adapter decides which record a view belongs to; the result is null when no record claims
	 * the view.
	 */
	private ItemInfo infoForChild(View child) {
		for (ItemInfo ii : items) {
			if (adapter.isViewFromObject(child, ii.item)) {
				return ii;
			}
		}
		return null;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Takes whatever size the parent offers; each child is then measured exactly to the padded
		// size.
		int width = getDefaultSize(0, widthMeasureSpec);
		int height = getDefaultSize(0, heightMeasureSpec);
		setMeasuredDimension(width, height);
		int childWidth = MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
		int childHeight = MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(childWidth, childHeight);
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Keeps the current page in view when the width changes, since page offsets scale with the
		// width.
		scrollTo(currentItem * w, 0);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// Children without a record, and GONE children, are not laid out.
			ItemInfo ii = adapter == null ? null : infoForChild(child);
			if (ii != null && child.getVisibility() != GONE) {
				// A page's left edge is its position times the full width, matching
				// scrollTo(position * width); for example, width 300 and position 2 give 600 plus
				// the left padding.
				int left = ii.position * width + getPaddingLeft();
				child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(),
						getPaddingTop() + child.getMeasuredHeight());
			}
		}
	}

	@Override
	public void computeScroll() {
		// While the animation runs, each frame moves to the scroller's position and schedules the
		// next frame.
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			ViewCompat.postInvalidateOnAnimation(this);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			downX = lastMotionX = ev.getX();
			// A down during an animation is intercepted at once, so the finger catches the moving
			// page.
			dragging = !scroller.isFinished();
			break;
		case MotionEvent.ACTION_MOVE:
			// Slop is measured from the down point, not from the last move.
			if (Math.abs(ev.getX() - downX) > touchSlop) {
				dragging = true;
				lastMotionX = ev.getX();
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			dragging = false;
			break;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// With no adapter or no pages, touches are not consumed.
		if (adapter == null || adapter.getCount() == 0) {
			return false;
		}
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(ev);
		int width = getWidth();
		switch (ev.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			scroller.abortAnimation();
			downX = lastMotionX = ev.getX();
			break;
		case MotionEvent.ACTION_MOVE: {
			// A finger moving left gives a positive delta and scrolls toward later pages; the
			// result is clamped to 0..(count-1)*width.
			float deltaX = lastMotionX - ev.getX();
			lastMotionX = ev.getX();
			int maxX = (adapter.getCount() - 1) * width;
			int x = (int) Math.max(0, Math.min(maxX, getScrollX() + deltaX));
			scrollTo(x, 0);
			break;
		}
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL: {
			velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
			int velocity = (int) velocityTracker.getXVelocity();
			// The tracker is released here, so the next touch obtains a new one.
			velocityTracker.recycle();
			velocityTracker = null;
			// Nearest page by scroll position: width 300 and scrollX 460 give (460+150)/300 = 2.
			int target = width == 0 ? currentItem : (getScrollX() + width / 2) / width;
			// A fast right swipe (positive velocity) goes back one page and a fast left swipe goes
			// forward one. Both count from currentItem rather than from the nearest page, and
			// neither passes an end.
			if (velocity > SNAP_VELOCITY && currentItem > 0) {
				target = currentItem - 1;
			} else if (velocity < -SNAP_VELOCITY && currentItem < adapter.getCount() - 1) {
				target = currentItem + 1;
			}
			smoothScrollToItem(target);
			dragging = false;
			break;
		}
		}
		return true;
	}

	/**
	 * Animates to item, taking the distance in pixels plus 100 as the duration in ms, capped at
	 * 600: a dx of -250 takes 350 ms. currentItem is set at the start, so populate instantiates
	 * the target's neighbours before the scroll arrives.
	 */
	private void smoothScrollToItem(int item) {
		item = Math.max(0, Math.min(item, adapter.getCount() - 1));
		int dx = item * getWidth() - getScrollX();
		scroller.startScroll(getScrollX(), 0, dx, 0, Math.min(600, Math.abs(dx) + 100));
		boolean changed = item != currentItem;
		currentItem = item;
		populate();
		ViewCompat.postInvalidateOnAnimation(this);
		if (changed) {
			onPageChanged(item);
		}
	}

	@Override
	public Parcelable onSaveInstanceState() {
		SavedState ss = createSavedState(super.onSaveInstanceState());
		ss.position = currentItem;
		return ss;
	}

	SavedState createSavedState(Parcelable superState) {
		return new SavedState(superState);
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		if (!(state instanceof SavedState)) {
			super.onRestoreInstanceState(state);
			return;
		}
		SavedState ss = (SavedState) state;
		super.onRestoreInstanceState(ss.getSuperState());
		// Without an adapter the position waits in restoredCurItem, because setCurrentItem would
		// otherwise store it unclamped.
		if (adapter != null) {
			setCurrentItem(ss.position);
		} else {
			restoredCurItem = ss.position;
		}
	}

	/** The shown page, kept across configuration changes. */
	public static class SavedState extends View.BaseSavedState {
		public static final Parcelable.Creator<SavedState> CREATOR = ParcelableCompat
				.newCreator(new PagerSavedStateCreator());
		int position;

		SavedState(Parcelable superState) {
			super(superState);
		}

		/**
		 * Reads in the same order writeToParcel writes: the superclass state first, then position.
		 */
		SavedState(Parcel in, ClassLoader loader) {
			super(in);
			position = in.readInt();
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			out.writeInt(position);
		}
	}
}
