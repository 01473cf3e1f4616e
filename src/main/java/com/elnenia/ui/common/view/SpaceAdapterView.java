/*
 * Shared selection state for adapter views: a current and a next selected position, each paired
 * with the adapter's row id. Sync fields carry the selection across data changes. The two setters
 * keep each position in step with its id. checkSelectionChanged compares against the last reported
 * pair, so each change is announced once.
 */
package com.elnenia.ui.common.view;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Adapter;

/**
 * 基于 Adapter 的视图的公共部分（SpaceAbsSpinner、SpaceGallery 的基类）：数据个数、选中位置及其 id，
 * 数据变化后的同步，选中变化的通知。
 */
public abstract class SpaceAdapterView<T extends Adapter> extends ViewGroup {
	static final int INVALID_POSITION = -1;
	/**
	 * Long.MIN_VALUE marks "no row"; checks elsewhere treat any negative id as invalid.
	 */
	static final long INVALID_ROW_ID = Long.MIN_VALUE;

	int firstPosition = 0;
	boolean dataChanged;
	int oldItemCount;
	int itemCount;
	int selectedPosition = INVALID_POSITION;
	long selectedRowId = INVALID_ROW_ID;
	int nextSelectedPosition = INVALID_POSITION;
	long nextSelectedRowId = INVALID_ROW_ID;
	boolean needSync = false;
	int syncPosition;
	long syncRowId = INVALID_ROW_ID;
	private int oldSelectedPosition = INVALID_POSITION;
	private long oldSelectedRowId = INVALID_ROW_ID;
	private SelectionHandler selectionNotifier;

	public SpaceAdapterView(Context context) {
		super(context);
	}

	public SpaceAdapterView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public abstract T getAdapter();

	public abstract void setAdapter(T adapter);

	public abstract View getSelectedView();

	public int getSelectedItemPosition() {
		// Returns the pending selection, not selectedPosition; after setSelection the two can
		// differ until the current one is set.
		return nextSelectedPosition;
	}

	public int getCount() {
		return itemCount;
	}

	void setSelectedPositionInt(int position) {
		selectedPosition = position;
		selectedRowId = getItemIdAtPosition(position);
	}

	void setNextSelectedPositionInt(int position) {
		nextSelectedPosition = position;
		nextSelectedRowId = getItemIdAtPosition(position);
		// While a sync is pending, a new explicit selection replaces the saved one, so this
		// position is the one restored.
		if (needSync && position >= 0) {
			syncPosition = position;
			syncRowId = nextSelectedRowId;
		}
	}

	long getItemIdAtPosition(int position) {
		T adapter = getAdapter();
		// With no adapter, or a negative position such as INVALID_POSITION, the result is
		// INVALID_ROW_ID and the adapter is not asked.
		return (adapter == null || position < 0) ? INVALID_ROW_ID : adapter.getItemId(position);
	}

	/** Remembers the selection so the next layout after a data change can find it again. */
	void rememberSyncState() {
		if (getChildCount() > 0 && selectedPosition >= 0) {
			needSync = true;
			syncPosition = selectedPosition;
			// The current position is paired with nextSelectedRowId, the id of the pending
			// selection.
			syncRowId = nextSelectedRowId;
		}
	}

	/** Focusable only while there is something to show. */
	void checkFocus() {
		boolean empty = getAdapter() == null || getAdapter().getCount() == 0;
		setFocusable(!empty);
		setFocusableInTouchMode(!empty);
	}

	void checkSelectionChanged() {
		// A change in either position or id counts. For example, position 3 with a new id after a
		// data change is still reported.
		if (selectedPosition != oldSelectedPosition || selectedRowId != oldSelectedRowId) {
			selectionChanged();
			oldSelectedPosition = selectedPosition;
			oldSelectedRowId = selectedRowId;
		}
	}

	/** Reports the new selection once the adapter's data is consistent again. */
	void selectionChanged() {
		// While data is changing, the report is posted to run later through one SelectionHandler,
		// created once and reused. Otherwise it fires at once.
		if (dataChanged) {
			if (selectionNotifier == null) {
				selectionNotifier = new SelectionHandler(this, (byte) 0);
			}
			selectionNotifier.post(selectionNotifier);
		} else {
			fireOnSelected();
		}
	}

	void fireOnSelected() {
		sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
	}

	@Override
	public Parcelable onSaveInstanceState() {
		return super.onSaveInstanceState();
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		super.onRestoreInstanceState(state);
	}
}
