/*
 * Wraps a subclass-built list or grid between a header and a footer row, and turns gestures into
 * reload or load-more requests. The header starts collapsed. While the inner view sits at its top,
 * onInterceptTouchEvent takes over a downward drag past the touch slop, and onTouchEvent grows the
 * header; releasing it at least headerHeight tall starts a refresh. Scrolling until the last row
 * shows starts a load-more. One listener hears both, told apart by pullDown. The caller must end
 * each load with onRefreshComplete, onLoadMoreComplete or resetState before another can start.
 */
package com.elnenia.ui.common.view.pulltorefresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elnenia.R;

/**
 * 下拉刷新/上拉加载的外壳：顶部提示行、内部的列表或网格（createRefreshableView）、底部“加载更多”行。
 * 在顶部下拉并松开 → 刷新；滚动到最后一行 → 加载更多（没有更多数据时不触发）。两种情况都回调
 * RefreshListener.onRefresh()，由 isPullDownRefresh() 区分。
 */
public abstract class PullToRefreshAdapterViewBase extends LinearLayout {
	/**
	 * Mode values are bit flags tested with &: MODE_BOTH is MODE_PULL_DOWN | MODE_PULL_UP.
	 */
	public static final int MODE_PULL_DOWN = 0x1;
	public static final int MODE_PULL_UP = 0x2;
	public static final int MODE_BOTH = 0x3;

	/**
	 * IDLE is collapsed, PULLING and RELEASE_TO_REFRESH follow the finger, and REFRESHING holds
	 * the header at headerHeight.
	 */
	private static final int STATE_IDLE = 0;
	private static final int STATE_PULLING = 1;
	private static final int STATE_RELEASE_TO_REFRESH = 2;
	private static final int STATE_REFRESHING = 3;

	private int mode = MODE_BOTH;
	private final TextView headerView;
	private final TextView footerView;
	private final View refreshableView;
	private final int headerHeight;
	private final int touchSlop;
	private RefreshListener refreshListener;
	private int headerState = STATE_IDLE;
	/**
	 * True from startLoadMore until onLoadMoreComplete; while it is true, or while the header is
	 * REFRESHING, no new load starts.
	 */
	private boolean loadingMore;
	private boolean reachedEnd;
	/**
	 * Set just before each callback, so isPullDownRefresh answers for the load in progress.
	 */
	private boolean pullDown = true;
	private boolean showRefreshTime;
	private CharSequence refreshingLabel;
	private float downY;
	private boolean dragging;

	public PullToRefreshAdapterViewBase(Context context) {
		this(context, MODE_BOTH, null);
	}

	public PullToRefreshAdapterViewBase(Context context, int mode) {
		this(context, mode, null);
	}

	public PullToRefreshAdapterViewBase(Context context, AttributeSet attrs) {
		this(context, readMode(context, attrs), attrs);
	}

	private PullToRefreshAdapterViewBase(Context context, int mode, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		this.mode = mode;
		this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		// 50 dp in pixels, e.g. 100 px at density 2; it is both the pull needed to release and the
		// height of the refreshing header.
		this.headerHeight = (int) (50 * context.getResources().getDisplayMetrics().density);
		this.refreshingLabel = context.getText(R.string.uic_ptr_refreshing);

		headerView = new TextView(context);
		headerView.setId(R.id.ptr_header);
		headerView.setGravity(Gravity.CENTER);
		headerView.setText(R.string.uic_ptr_pull);
		// Height 0 keeps the header hidden until a pull or a refresh sizes it.
		addView(headerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));

		refreshableView = createRefreshableView(context, attrs);
		// Weight 1 gives the inner view all the height the header and footer leave.
		addView(refreshableView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));

		footerView = new TextView(context);
		footerView.setId(R.id.ptr_footer);
		footerView.setGravity(Gravity.CENTER);
		footerView.setMinHeight(headerHeight);
		footerView.setText(R.string.uic_ptr_loading);
		footerView.setVisibility(View.GONE);
		addView(footerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		if (refreshableView instanceof AbsListView) {
			((AbsListView) refreshableView).setOnScrollListener(new AbsListView.OnScrollListener() {
				@Override
				public void onScrollStateChanged(AbsListView view, int scrollState) {
				}

				@Override
				public void onScroll(AbsListView view, int first, int visible, int total) {
					// Fires when the last row is visible, e.g. first 15 plus 5 visible out of 20;
					// an empty list never triggers it.
					if (total > 0 && first + visible >= total) {
						startLoadMore();
					}
				}
			});
		}
	}

	private static int readMode(Context context, AttributeSet attrs) {
		if (attrs == null) {
			return MODE_BOTH;
		}
		// The TypedArray is recycled after reading, as Android requires; a missing ptrMode
		// attribute falls back to MODE_BOTH.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PullToRefresh);
		int mode = a.getInteger(R.styleable.PullToRefresh_ptrMode, MODE_BOTH);
		a.recycle();
		return mode;
	}

	/** Builds the inner list or grid; it must be an AdapterView. */
	protected abstract View createRefreshableView(Context context, AttributeSet attrs);

	public final View getRefreshableView() {
		return refreshableView;
	}

	/** Whether the pulled header shows "last refreshed" (the refresh label) while refreshing. */
	public final void setRefreshOption(boolean showRefreshTime) {
		this.showRefreshTime = showRefreshTime;
	}

	public final void setOnRefreshListener(RefreshListener listener) {
		this.refreshListener = listener;
	}

	/** Text the header shows while refreshing. */
	public final void setRefreshingLabel(CharSequence label) {
		this.refreshingLabel = label;
	}

	/** No more pages: scrolling to the end loads nothing more. */
	public final void setReachedEnd(boolean reachedEnd) {
		this.reachedEnd = reachedEnd;
		// While a load-more runs, the footer stays visible; onLoadMoreComplete hides it when that
		// load ends.
		if (reachedEnd && !loadingMore) {
			footerView.setVisibility(View.GONE);
		}
	}

	/** True when the current load was started by pulling from the top (reload the first page). */
	public final boolean isPullDownRefresh() {
		return pullDown;
	}

	public final boolean isLoading() {
		return headerState == STATE_REFRESHING || loadingMore;
	}

	/** Adds a footer row to the inner list (lists only). */
	public final void addFooterView(View view) {
		if (refreshableView instanceof ListView) {
			((ListView) refreshableView).addFooterView(view);
		}
	}

	/** Shows the header as refreshing and reports a pull-down refresh. */
	private void startRefresh() {
		// The request is dropped if a load is already running or the mode has no pull-down.
		if (isLoading() || (mode & MODE_PULL_DOWN) == 0) {
			return;
		}
		pullDown = true;
		setHeaderState(STATE_REFRESHING);
		if (refreshListener != null) {
			refreshListener.onRefresh();
		}
	}

	/** Shows the footer as loading and reports a load-more. */
	private void startLoadMore() {
		// reachedEnd also blocks, so repeated scroll callbacks at the bottom of a finished list do
		// nothing. loadingMore is set before the listener runs, so further scroll calls during the
		// load are ignored.
		if (isLoading() || reachedEnd || (mode & MODE_PULL_UP) == 0) {
			return;
		}
		pullDown = false;
		loadingMore = true;
		footerView.setVisibility(View.VISIBLE);
		if (refreshListener != null) {
			refreshListener.onRefresh();
		}
	}

	/** Shows the header as refreshing (true) or at rest (false), without telling the listener. */
	public final void setRefreshing(boolean refreshing) {
		// Unlike startRefresh, this does not call the listener, and pullDown keeps its last value.
		setHeaderState(refreshing ? STATE_REFRESHING : STATE_IDLE);
	}

	public final void onRefreshComplete() {
		setHeaderState(STATE_IDLE);
	}

	public final void onLoadMoreComplete() {
		loadingMore = false;
		footerView.setVisibility(View.GONE);
	}

	/** After a failed load: header and footer go back to rest, so the user can try again. */
	public final void resetState() {
		// Clears both kinds of load, since either one may have been the one that failed.
		onRefreshComplete();
		onLoadMoreComplete();
	}

	private void setHeaderState(int state) {
		headerState = state;
		ViewGroup.LayoutParams lp = headerView.getLayoutParams();
		switch (state) {
		case STATE_IDLE:
			headerView.setText(R.string.uic_ptr_pull);
			// Only IDLE and REFRESHING set a height; the two pull states keep whatever height
			// onTouchEvent gave.
			lp.height = 0;
			break;
		case STATE_PULLING:
			headerView.setText(R.string.uic_ptr_pull);
			break;
		case STATE_RELEASE_TO_REFRESH:
			headerView.setText(R.string.uic_ptr_release);
			break;
		case STATE_REFRESHING:
			// With showRefreshTime set, the current time is appended as HH:mm after the label.
			headerView.setText(showRefreshTime
					? refreshingLabel + " " + android.text.format.DateFormat.format("HH:mm", System.currentTimeMillis())
					: refreshingLabel);
			lp.height = headerHeight;
			break;
		}
		headerView.setLayoutParams(lp);
	}

	private boolean isReadyForPullDown() {
		if ((mode & MODE_PULL_DOWN) == 0 || isLoading() || !(refreshableView instanceof AdapterView)) {
			return false;
		}
		AdapterView<?> view = (AdapterView<?>) refreshableView;
		// An empty view, or one with no children laid out yet, can always be pulled.
		if (view.getCount() == 0 || view.getChildCount() == 0) {
			return true;
		}
		// Otherwise the view must be scrolled fully up: position 0 is the first visible item, and
		// its top is not above the top padding.
		return view.getFirstVisiblePosition() == 0 && view.getChildAt(0).getTop() >= view.getPaddingTop();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			dragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// Only downward moves beyond the touch slop count. Once dragging is true, this method
			// returns true and the rest of the gesture goes to onTouchEvent.
			if (ev.getY() - downY > touchSlop && isReadyForPullDown()) {
				dragging = true;
			}
			break;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!dragging) {
			return super.onTouchEvent(ev);
		}
		// The header grows at half the finger distance and never below 0: a 240 px drag gives 120,
		// which with a 100 px headerHeight shows the release text.
		int pulled = (int) Math.max(0, (ev.getY() - downY) / 2);
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			ViewGroup.LayoutParams lp = headerView.getLayoutParams();
			lp.height = pulled;
			headerView.setLayoutParams(lp);
			setHeaderState(pulled >= headerHeight ? STATE_RELEASE_TO_REFRESH : STATE_PULLING);
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			dragging = false;
			// UP or CANCEL in the release state starts a refresh; otherwise the header collapses.
			if (headerState == STATE_RELEASE_TO_REFRESH) {
				startRefresh();
			} else {
				setHeaderState(STATE_IDLE);
			}
			return true;
		}
		return true;
	}
}
