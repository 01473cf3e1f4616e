/*
 * A horizontal pager built on AdapterView. It keeps a window of adapter views, up to sideBuffer on
 * each side of the selected position, as children laid side by side, and moves between them by
 * scrolling itself. Two indexes track the selection: currentAdapterIndex into the adapter and
 * currentBufferIndex into loadedViews. A drag scrolls directly; on lift a snap animation targets a
 * buffer index, and when computeScroll sees it end, pageSwitched calls setSelection to rebuild the
 * window. A FlowIndicator, if set, gets scroll-state changes and offsets in adapter coordinates.
 */
package com.elnenia.ui.common.view;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Scroller;

import com.elnenia.R;

import java.util.ArrayList;

/**
 * 横向翻页的视图：页面来自Adapter，只保留当前页左右各 sidebuffer 页的View。
 * 翻页时通知 FlowIndicator（滚动位置、滚动状态）。
 */
public class ViewFlow extends AdapterView<Adapter> {
	/**
	 * Pixels per second; a lift faster than this moves one page in the swipe direction.
	 */
	private static final int SNAP_VELOCITY = 1000;
	private static final int INVALID_SCREEN = -1;
	private static final int STATE_REST = 0;
	private static final int STATE_SCROLLING = 1;

	Adapter adapter;
	int currentAdapterIndex;
	int currentBufferIndex;
	/**
	 * Registered in init and again after each configuration change.
	 */
	final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewFlowLayoutListener(this);

	/**
	 * The current window of views, in the same order as the children; currentBufferIndex indexes
	 * into it.
	 */
	private final ArrayList<View> loadedViews = new ArrayList<View>();
	private final ViewFlowDataObserver dataObserver = new ViewFlowDataObserver(this);
	private int sideBuffer = 2;
	private Scroller scroller;
	private VelocityTracker velocityTracker;
	private int touchState = STATE_REST;
	private float lastMotionX;
	private int touchSlop;
	private int maximumVelocity;
	/**
	 * Target buffer index of a running snap, or INVALID_SCREEN when none is running.
	 */
	private int nextScreen = INVALID_SCREEN;
	/**
	 * Cleared by the first measure that has a non-zero width.
	 */
	private boolean firstLayout = true;
	private FlowIndicator indicator;

	public ViewFlow(Context context) {
		super(context);
		init();
	}

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.viewFlowAttrs);
		sideBuffer = a.getInt(R.styleable.ViewFlow_sidebuffer, 2);
		a.recycle();
		init();
	}

	private void init() {
		scroller = new Scroller(getContext());
		ViewConfiguration configuration = ViewConfiguration.get(getContext());
		touchSlop = configuration.getScaledTouchSlop();
		maximumVelocity = configuration.getScaledMaximumFlingVelocity();
		getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
	}

	@Override
	protected void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
	}

	public int getViewCount() {
		return adapter == null ? 0 : adapter.getCount();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		// An unspecified parent height is passed on; otherwise every child gets the exact height.
		int childHeightSpec = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
				? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
				: MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
		int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(childWidthSpec, childHeightSpec);
		}
		// setSelection scrolls by getWidth(), which is 0 before the first layout, so the first
		// real width puts the scroll on the current page.
		if (firstLayout && width > 0) {
			scrollTo(currentBufferIndex * width, 0);
			firstLayout = false;
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Children are placed edge to edge from x = 0 in child order, and GONE children take no
		// room.
		int left = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() != View.GONE) {
				int w = child.getMeasuredWidth();
				child.layout(left, 0, left + w, child.getMeasuredHeight());
				left += w;
			}
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (getChildCount() == 0) {
			return false;
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastMotionX = ev.getX();
			// A down during an animation is intercepted at once, so the finger catches the moving
			// page.
			touchState = scroller.isFinished() ? STATE_REST : STATE_SCROLLING;
			break;
		case MotionEvent.ACTION_MOVE:
			if (Math.abs(ev.getX() - lastMotionX) > touchSlop) {
				setTouchState(STATE_SCROLLING);
				lastMotionX = ev.getX();
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			setTouchState(STATE_REST);
			break;
		}
		return touchState == STATE_SCROLLING;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (getChildCount() == 0) {
			return false;
		}
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(ev);
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (!scroller.isFinished()) {
				scroller.abortAnimation();
			}
			lastMotionX = ev.getX();
			break;
		case MotionEvent.ACTION_MOVE:
			if (touchState != STATE_SCROLLING && Math.abs(ev.getX() - lastMotionX) > touchSlop) {
				setTouchState(STATE_SCROLLING);
			}
			if (touchState == STATE_SCROLLING) {
				int deltaX = (int) (lastMotionX - ev.getX());
				lastMotionX = ev.getX();
				int scrollX = getScrollX();
				// Scrolling stops at scroll 0 on the left, and on the right where the last child's
				// right edge meets the view's right edge. For example, scrollX 30 with deltaX -50
				// scrolls by only -30.
				if (deltaX < 0 && scrollX > 0) {
					scrollBy(Math.max(-scrollX, deltaX), 0);
				} else if (deltaX > 0) {
					int available = getChildAt(getChildCount() - 1).getRight() - scrollX - getWidth();
					if (available > 0) {
						scrollBy(Math.min(available, deltaX), 0);
					}
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			if (touchState == STATE_SCROLLING) {
				velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
				int velocityX = (int) velocityTracker.getXVelocity();
				// A fast swipe moves one page from the current buffer index, within the loaded
				// views; otherwise the view snaps to the nearest page.
				if (velocityX > SNAP_VELOCITY && currentBufferIndex > 0) {
					snapToScreen(currentBufferIndex - 1);
				} else if (velocityX < -SNAP_VELOCITY && currentBufferIndex < loadedViews.size() - 1) {
					snapToScreen(currentBufferIndex + 1);
				} else {
					snapToDestination();
				}
			}
			// The tracker is released on every lift, even when no drag happened.
			velocityTracker.recycle();
			velocityTracker = null;
			setTouchState(STATE_REST);
			break;
		case MotionEvent.ACTION_CANCEL:
			snapToDestination();
			setTouchState(STATE_REST);
			break;
		}
		return true;
	}

	private void setTouchState(int state) {
		// The indicator hears only real changes of state.
		if (touchState != state) {
			touchState = state;
			if (indicator != null) {
				indicator.onScrollStateChanged(state);
			}
		}
	}

	@Override
	protected void onScrollChanged(int h, int v, int oldh, int oldv) {
		super.onScrollChanged(h, v, oldh, oldv);
		if (indicator != null) {
			// Converts the buffer scroll to adapter coordinates. With width 300, adapter index 5
			// and buffer index 2, scroll 600 is reported as 600 + 3 * 300 = 1500, which is five
			// pages in.
			indicator.onPageSelected(h + (currentAdapterIndex - currentBufferIndex) * getWidth());
		}
	}

	private void snapToDestination() {
		int width = getWidth();
		if (width > 0) {
			// Adding half a width rounds to the nearest page; at width 0 nothing happens.
			snapToScreen((getScrollX() + width / 2) / width);
		}
	}

	private void snapToScreen(int whichScreen) {
		// The target is clamped to the loaded views. The duration is twice the distance, in ms: a
		// 300 px move takes 600 ms.
		whichScreen = Math.max(0, Math.min(whichScreen, loadedViews.size() - 1));
		nextScreen = whichScreen;
		int delta = whichScreen * getWidth() - getScrollX();
		scroller.startScroll(getScrollX(), 0, delta, 0, Math.abs(delta) * 2);
		invalidate();
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		} else if (nextScreen != INVALID_SCREEN) {
			int direction = nextScreen - currentBufferIndex;
			currentBufferIndex = nextScreen;
			nextScreen = INVALID_SCREEN;
			if (direction != 0) {
				pageSwitched(direction);
			}
		}
	}

	/** Moves the adapter index by the pages scrolled and loads/recycles views at the edges. */
	private void pageSwitched(int direction) {
		// direction is in buffer pages, so it is added to the adapter index. setSelection then
		// rebuilds the window around that index and re-scrolls to it.
		currentAdapterIndex += direction;
		setSelection(currentAdapterIndex);
	}

	@Override
	public Adapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(Adapter adapter) {
		setAdapter(adapter, 0);
	}

	public void setAdapter(Adapter adapter, int initialPosition) {
		// The data observer moves from the old adapter to the new one. An empty or null adapter
		// leaves no children.
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(dataObserver);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(dataObserver);
		}
		if (adapter == null || adapter.getCount() == 0) {
			loadedViews.clear();
			removeAllViewsInLayout();
			requestLayout();
			return;
		}
		setSelection(initialPosition);
	}

	public void setFlowIndicator(FlowIndicator flowIndicator) {
		indicator = flowIndicator;
		// The indicator is told at once which flow it is attached to.
		indicator.onFlowAttached(this);
	}

	@Override
	public View getSelectedView() {
		// Returns null when the buffer index is past the loaded views, for example when nothing is
		// loaded.
		return currentBufferIndex < loadedViews.size() ? loadedViews.get(currentBufferIndex) : null;
	}

	@Override
	public int getSelectedItemPosition() {
		return currentAdapterIndex;
	}

	/** Shows the page at position, loading sidebuffer pages on each side of it. */
	@Override
	public void setSelection(int position) {
		// Any pending snap is cancelled, so computeScroll does not switch pages again after the
		// rebuild.
		nextScreen = INVALID_SCREEN;
		scroller.forceFinished(true);
		if (adapter == null || adapter.getCount() == 0) {
			return;
		}
		position = Math.max(0, Math.min(position, adapter.getCount() - 1));
		ArrayList<View> old = new ArrayList<View>(loadedViews);
		loadedViews.clear();
		removeAllViewsInLayout();
		// Window example: position 1, sideBuffer 2 and 10 items give 0..3, with buffer index 1.
		int first = Math.max(0, position - sideBuffer);
		int last = Math.min(adapter.getCount() - 1, position + sideBuffer);
		for (int i = first; i <= last; i++) {
			// Old views are offered as convert views by their slot in the old window, slot i -
			// first.
			View convert = i - first < old.size() ? old.get(i - first) : null;
			View child = adapter.getView(i, convert, this);
			ViewGroup.LayoutParams lp = child.getLayoutParams();
			if (lp == null) {
				// Views without params fill the page in both directions.
				lp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT, 0);
			}
			addViewInLayout(child, -1, lp, true);
			loadedViews.add(child);
		}
		currentAdapterIndex = position;
		currentBufferIndex = position - first;
		requestLayout();
		scrollTo(currentBufferIndex * getWidth(), 0);
		if (indicator != null) {
			// The offset is reported on the same scale that onScrollChanged uses: adapter position
			// times width.
			indicator.onPageSelected(currentAdapterIndex * getWidth());
		}
	}

	/** Rebuilds the pages around the current adapter index after the data changed. */
	final void resetViews() {
		// If the data shrank, setSelection clamps the index to the new last item.
		setSelection(currentAdapterIndex);
	}
}
