/*
 * Lays out adapter items in a horizontal strip with the selected item centred, and fills
 * neighbours outward to both padded edges. Touch then moves the strip through GestureDetector
 * callbacks. onScroll passes the finger distance to trackMotionScroll, which shifts every child,
 * detaches children that left the view into the recycler, fills the uncovered side and makes the
 * child under the centre the selection. Flings and taps hand their distances to flingRunnable.
 * When the finger lifts with no fling running, scrollIntoSlots animates the selected child to the
 * centre. While a fling is under way, selectionChanged is held back and then made once in
 * onFinishedMovement.
 */
package com.elnenia.ui.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 横向滑动的画廊：选中项居中，左右填满其余项；拖动、快速滑动后停在最近的一项上。
 */
public class SpaceGallery extends SpaceAbsSpinner implements GestureDetector.OnGestureListener {
	/**
	 * Adapter position of the child under the finger at the last onDown, or INVALID_POSITION when
	 * the touch hit no child; onSingleTapUp scrolls that child to the centre.
	 */
	int downTouchPosition = INVALID_POSITION;
	boolean shouldStopFling;
	int animationDuration = 400;
	/**
	 * Gap between neighbouring children, used by both fill methods and by nothing else here; at
	 * zero the items touch.
	 */
	private final int spacing = 0;
	/**
	 * One runnable serves fling, tap and snap-back scrolls; trackMotionScroll stops it as soon as
	 * an end item reaches the centre.
	 */
	private final FlingRunnable flingRunnable = new FlingRunnable(this);
	private final GestureDetector gestureDetector;
	/**
	 * Posted 250 ms after a scroll that starts while selection events are suppressed; onFling
	 * removes any pending post before it suppresses again.
	 */
	private final Runnable disableSuppressSelectionChanged = new GalleryLayoutTask(this);
	/**
	 * Posted on ACTION_UP after the platform pressed-state duration, so the pressed look stays
	 * visible briefly after a tap.
	 */
	private final Runnable unpress = new GalleryPostTask(this);
	/**
	 * True from a fling until onFinishedMovement; while it is set, selectionChanged does not reach
	 * the superclass.
	 */
	private boolean suppressSelectionChanged;

	public SpaceGallery(Context context) {
		this(context, null);
	}

	public SpaceGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(context, this);
		// With long press disabled, the detector keeps sending scroll and fling events for a
		// finger that rests, and onLongPress is never called.
		gestureDetector.setIsLongpressEnabled(false);
	}

	void setSuppressSelectionChanged(boolean suppress) {
		suppressSelectionChanged = suppress;
	}

	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Every layout pass rebuilds the children around the selection and ignores the given
		// bounds.
		layoutChildren();
	}

	/**
	 * Rebuilds the strip: current children go to the recycler keyed by adapter position, the
	 * selected item is made first and centred, the right side is filled and then the left, and
	 * scrap that no fill took is cleared.
	 */
	private void layoutChildren() {
		if (dataChanged && adapter != null) {
			oldItemCount = itemCount;
			itemCount = adapter.getCount();
			if (needSync) {
				needSync = false;
				// The pending sync position is clamped into 0..itemCount-1; for example,
				// syncPosition 9 with 5 items selects 4.
				setNextSelectedPositionInt(Math.max(0, Math.min(syncPosition, itemCount - 1)));
			}
		}
		if (adapter == null || itemCount == 0) {
			resetList();
			return;
		}
		if (nextSelectedPosition >= 0) {
			setSelectedPositionInt(Math.min(nextSelectedPosition, itemCount - 1));
		}
		for (int i = 0; i < getChildCount(); i++) {
			recycler.addScrapView(firstPosition + i, getChildAt(i));
		}
		detachAllViewsFromParent();
		// The selected view becomes the only child, so firstPosition starts at it, and
		// fillToGalleryLeft lowers it with each prepend.
		firstPosition = selectedPosition;
		View sel = makeAndAddView(selectedPosition, 0, 0, true);
		// The view is first laid out with its left edge at 0 and then shifted so its centre is on
		// the gallery centre; for example, width 400 with no padding and a child 100 wide gives an
		// offset of 150.
		sel.offsetLeftAndRight(centerOfGallery() - sel.getWidth() / 2);
		fillToGalleryRight();
		fillToGalleryLeft();
		recycler.clearScrap();
		invalidate();
		checkSelectionChanged();
		dataChanged = false;
		needSync = false;
		setNextSelectedPositionInt(selectedPosition);
	}

	/**
	 * Gets the view for position from the adapter, appends it (fromLeft) or inserts it at index 0,
	 * and lays it out with x as its left edge when fromLeft, otherwise as its right edge. offset
	 * is the distance in positions from the selection, so only the selected item is marked
	 * selected. After a data change no scrap is offered, so the adapter builds fresh views.
	 */
	private View makeAndAddView(int position, int offset, int x, boolean fromLeft) {
		View convert = dataChanged ? null : recycler.takeScrapView(position);
		View child = adapter.getView(position, convert, this);
		ViewGroup.LayoutParams lp = child.getLayoutParams();
		if (lp == null) {
			lp = generateDefaultLayoutParams();
		}
		addViewInLayout(child, fromLeft ? -1 : 0, lp, true);
		child.setSelected(offset == 0);
		int height = getHeight() - getPaddingTop() - getPaddingBottom();
		// Width is left unconstrained by the gallery and height is the exact padded height, each
		// narrowed by the child's own layout params.
		child.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, lp.width),
				getChildMeasureSpec(MeasureSpec.makeMeasureSpec(Math.max(height, 0), MeasureSpec.EXACTLY), 0, lp.height));
		int width = child.getMeasuredWidth();
		int left = fromLeft ? x : x - width;
		child.layout(left, getPaddingTop(), left + width, getPaddingTop() + child.getMeasuredHeight());
		return child;
	}

	/**
	 * Prepends views for the positions below firstPosition, each ending where the previous one
	 * starts, until the left padding edge is passed or position 0 is placed. firstPosition follows
	 * each prepend, so child index plus firstPosition stays the adapter position.
	 */
	private void fillToGalleryLeft() {
		View first = getChildAt(0);
		int curRight = first != null ? first.getLeft() - spacing : getRight() - getLeft() - getPaddingRight();
		int position = firstPosition - 1;
		while (curRight > getPaddingLeft() && position >= 0) {
			View child = makeAndAddView(position, position - selectedPosition, curRight, false);
			firstPosition = position;
			curRight = child.getLeft() - spacing;
			position--;
		}
	}

	private void fillToGalleryRight() {
		int count = getChildCount();
		View last = getChildAt(count - 1);
		int curLeft = last != null ? last.getRight() + spacing : getPaddingLeft();
		// Children hold positions firstPosition..firstPosition+count-1, so this is the next
		// position after the last child.
		int position = firstPosition + count;
		int galleryRight = getRight() - getLeft() - getPaddingRight();
		while (curLeft < galleryRight && position < itemCount) {
			View child = makeAndAddView(position, position - selectedPosition, curLeft, true);
			curLeft = child.getRight() + spacing;
			position++;
		}
	}

	private int centerOfGallery() {
		// Centre of the padded content area: for width 400, left padding 20 and right padding 40,
		// the result is (400-60)/2+20 = 190.
		return (getWidth() - getPaddingLeft() - getPaddingRight()) / 2 + getPaddingLeft();
	}

	private static int centerOfView(View view) {
		return view.getLeft() + view.getWidth() / 2;
	}

	/** Moves every child by deltaX (negative: to the left), keeping the end items from passing the centre. */
	void trackMotionScroll(int deltaX) {
		if (getChildCount() == 0) {
			return;
		}
		// A negative delta moves the content left, which reveals later items on the right.
		boolean toLeft = deltaX < 0;
		int limited = limitedMotionScrollAmount(toLeft, deltaX);
		// A cut-down move means an end item has reached the centre, so the fling stops and
		// movement is treated as finished.
		if (limited != deltaX) {
			flingRunnable.stop(false);
			onFinishedMovement();
		}
		for (int i = getChildCount() - 1; i >= 0; i--) {
			getChildAt(i).offsetLeftAndRight(limited);
		}
		// Children on the side the strip moved away from are recycled first, and only then is the
		// opened side filled.
		detachOffScreenChildren(toLeft);
		if (toLeft) {
			fillToGalleryRight();
		} else {
			fillToGalleryLeft();
		}
		recycler.clearScrap();
		setSelectionToCenterChild();
		invalidate();
	}

	/**
	 * Clamps deltaX so the first or last item's centre cannot pass the gallery centre; if that
	 * item is not a child, the move is not limited. Example: deltaX -50 with the last item's
	 * centre 30 px right of the gallery centre gives a difference of -30, and max(-30, -50) is
	 * -30. If that centre is already at or left of the gallery centre, the result is 0.
	 */
	private int limitedMotionScrollAmount(boolean toLeft, int deltaX) {
		int extremePosition = toLeft ? itemCount - 1 : 0;
		View extreme = getChildAt(extremePosition - firstPosition);
		if (extreme == null) {
			return deltaX;
		}
		int extremeCenter = centerOfView(extreme);
		int galleryCenter = centerOfGallery();
		if (toLeft ? extremeCenter <= galleryCenter : extremeCenter >= galleryCenter) {
			return 0;
		}
		int difference = galleryCenter - extremeCenter;
		return toLeft ? Math.max(difference, deltaX) : Math.min(difference, deltaX);
	}

	/**
	 * Moving left, children whose right edge is left of the left padding are detached from index 0
	 * upward; moving right, children whose left edge is past the right padding limit are detached
	 * from the end backward. Each detached child goes to scrap under its position, and only a left
	 * move shifts firstPosition.
	 */
	private void detachOffScreenChildren(boolean toLeft) {
		int count = getChildCount();
		int start = 0;
		int detached = 0;
		if (toLeft) {
			for (int i = 0; i < count; i++) {
				View child = getChildAt(i);
				if (child.getRight() >= getPaddingLeft()) {
					break;
				}
				detached++;
				recycler.addScrapView(firstPosition + i, child);
			}
		} else {
			int limit = getWidth() - getPaddingRight();
			for (int i = count - 1; i >= 0; i--) {
				View child = getChildAt(i);
				if (child.getLeft() <= limit) {
					break;
				}
				// start ends at the lowest detached index, so detachViewsFromParent removes one
				// contiguous run at the end.
				start = i;
				detached++;
				recycler.addScrapView(firstPosition + i, child);
			}
		}
		detachViewsFromParent(start, detached);
		if (toLeft) {
			firstPosition += detached;
		}
	}

	/**
	 * Picks the child whose bounds contain the gallery centre; failing that, the child whose
	 * nearer edge is closest. Example: centre 200 with children spanning 50..150 and 160..190
	 * gives distances 50 and 10, so the second is chosen. Only a change of position updates the
	 * selection.
	 */
	private void setSelectionToCenterChild() {
		int center = centerOfGallery();
		int closest = INVALID_POSITION;
		int closestDistance = Integer.MAX_VALUE;
		for (int i = getChildCount() - 1; i >= 0; i--) {
			View child = getChildAt(i);
			if (child.getLeft() <= center && child.getRight() >= center) {
				closest = i;
				break;
			}
			int distance = Math.min(Math.abs(child.getLeft() - center), Math.abs(child.getRight() - center));
			if (distance < closestDistance) {
				closestDistance = distance;
				closest = i;
			}
		}
		int position = firstPosition + closest;
		// With no children closest stays -1, and this guard skips the update.
		if (closest >= 0 && position != selectedPosition) {
			setSelectedPositionInt(position);
			setNextSelectedPositionInt(position);
			checkSelectionChanged();
		}
	}

	/** Centres the selected child, animating there if it is off centre. */
	void scrollIntoSlots() {
		View selected = getSelectedView();
		if (getChildCount() == 0 || selected == null) {
			return;
		}
		int scrollAmount = centerOfGallery() - centerOfView(selected);
		if (scrollAmount != 0) {
			flingRunnable.startScroll(scrollAmount);
		} else {
			// The selected child is already centred, so there is no animation and the movement
			// ends here.
			onFinishedMovement();
		}
	}

	/**
	 * Delivers the selection change that was held back during a fling, once, and clears the hold.
	 */
	private void onFinishedMovement() {
		if (suppressSelectionChanged) {
			suppressSelectionChanged = false;
			super.selectionChanged();
		}
		invalidate();
	}

	@Override
	void selectionChanged() {
		if (!suppressSelectionChanged) {
			super.selectionChanged();
		}
	}

	void dispatchUnpress() {
		for (int i = getChildCount() - 1; i >= 0; i--) {
			getChildAt(i).setPressed(false);
		}
		setPressed(false);
	}

	/**
	 * Every event goes to the detector first. On ACTION_UP the selection snaps to the centre if no
	 * fling is running, and the pressed state is cleared after a delay. On ACTION_CANCEL both
	 * happen at once.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean handled = gestureDetector.onTouchEvent(event);
		int action = event.getAction();
		if (action == MotionEvent.ACTION_UP) {
			// A running fling is left to finish rather than being replaced by the snap.
			if (flingRunnable.scroller.isFinished()) {
				scrollIntoSlots();
			}
			postDelayed(unpress, ViewConfiguration.getPressedStateDuration());
		} else if (action == MotionEvent.ACTION_CANCEL) {
			scrollIntoSlots();
			dispatchUnpress();
		}
		return handled;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		// Any running scroll stops under the finger.
		flingRunnable.stop(false);
		downTouchPosition = INVALID_POSITION;
		for (int i = getChildCount() - 1; i >= 0; i--) {
			View child = getChildAt(i);
			if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
				downTouchPosition = firstPosition + i;
				child.setPressed(true);
				break;
			}
		}
		// Returning true lets the detector go on to report scroll, fling and tap for this gesture.
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// A pending clear of the suppression is cancelled, so selection events stay held through
		// the whole fling.
		removeCallbacks(disableSuppressSelectionChanged);
		suppressSelectionChanged = true;
		flingRunnable.fling((int) -velocityX);
		return true;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		if (getParent() != null) {
			// Keeps the parent from taking over a horizontal drag.
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		if (suppressSelectionChanged) {
			postDelayed(disableSuppressSelectionChanged, 250);
		}
		// distanceX is the previous x minus the current x, so it is negated: a finger moving right
		// by 10 gives distanceX -10 and moves the content by +10.
		trackMotionScroll(-1 * (int) distanceX);
		return true;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		// The child touched at onDown is scrolled to the centre, and the tap is consumed even when
		// that child is already centred or gone.
		if (downTouchPosition >= 0) {
			View child = getChildAt(downTouchPosition - firstPosition);
			if (child != null) {
				int distance = centerOfGallery() - centerOfView(child);
				if (distance != 0) {
					flingRunnable.startScroll(distance);
				}
			}
			return true;
		}
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	/**
	 * Long press is disabled in the constructor, so this is never called.
	 */
	@Override
	public void onLongPress(MotionEvent e) {
	}
}
