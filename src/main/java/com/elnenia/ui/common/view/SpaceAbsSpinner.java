/*
 * Adapter handling and saved state for a selection view built on SpaceAdapterView's fields.
 * setAdapter moves the data-set observer to the new adapter and clears children and counts. It
 * then selects item 0, or nothing when the adapter is empty, and requests a layout. Restoring
 * state sets needSync so that the next layout can find the saved row again.
 */
package com.elnenia.ui.common.view;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SpinnerAdapter;

/**
 * 一次显示一组选项、有一个选中项的视图（SpaceGallery 的基类）：持有 SpinnerAdapter，
 * 回收移出屏幕的子View，保存/恢复选中项。
 */
public abstract class SpaceAbsSpinner extends SpaceAdapterView<SpinnerAdapter> {
	SpinnerAdapter adapter;
	final RecycleBin recycler = new RecycleBin(this);
	private AdapterDataObserver dataObserver;

	public SpaceAbsSpinner(Context context) {
		super(context);
	}

	public SpaceAbsSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public SpinnerAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(SpinnerAdapter adapter) {
		// Unregistering first stops the old adapter from notifying this view after it has been
		// replaced.
		if (this.adapter != null && dataObserver != null) {
			this.adapter.unregisterDataSetObserver(dataObserver);
		}
		resetList();
		this.adapter = adapter;
		if (adapter != null) {
			// resetList has just zeroed itemCount, so oldItemCount is always 0 here.
			oldItemCount = itemCount;
			itemCount = adapter.getCount();
			checkFocus();
			dataObserver = new AdapterDataObserver(this);
			adapter.registerDataSetObserver(dataObserver);
			int position = itemCount > 0 ? 0 : INVALID_POSITION;
			setSelectedPositionInt(position);
			setNextSelectedPositionInt(position);
			// With items present, no selection change is reported here. With none, the move to
			// INVALID_POSITION is reported at once.
			if (itemCount == 0) {
				checkSelectionChanged();
			}
		} else {
			checkFocus();
			resetList();
			checkSelectionChanged();
		}
		requestLayout();
	}

	/** Drops every child and the selection. */
	void resetList() {
		dataChanged = false;
		needSync = false;
		removeAllViewsInLayout();
		oldItemCount = 0;
		itemCount = 0;
		setSelectedPositionInt(INVALID_POSITION);
		setNextSelectedPositionInt(INVALID_POSITION);
		invalidate();
	}

	public void setSelection(int position) {
		setNextSelectedPositionInt(position);
		requestLayout();
		invalidate();
	}

	@Override
	public View getSelectedView() {
		if (itemCount > 0 && selectedPosition >= 0) {
			// Children cover only the visible range starting at firstPosition. For example,
			// selected position 7 with firstPosition 5 is child 2.
			return getChildAt(selectedPosition - firstPosition);
		}
		return null;
	}

	@Override
	protected void removeDetachedView(View child, boolean animate) {
		super.removeDetachedView(child, animate);
	}

	@Override
	public Parcelable onSaveInstanceState() {
		SavedState ss = new SavedState(super.onSaveInstanceState());
		ss.selectedId = selectedRowId;
		// A position is saved only with a valid id. INVALID_ROW_ID is Long.MIN_VALUE, which fails
		// the >= 0 test, so the saved position is INVALID_POSITION.
		ss.position = selectedRowId >= 0 ? selectedPosition : INVALID_POSITION;
		return ss;
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		if (!(state instanceof SavedState)) {
			super.onRestoreInstanceState(state);
			return;
		}
		SavedState ss = (SavedState) state;
		super.onRestoreInstanceState(ss.getSuperState());
		// Setting dataChanged and needSync makes the next layout treat syncRowId and syncPosition
		// as the selection to restore.
		if (ss.selectedId >= 0) {
			dataChanged = true;
			needSync = true;
			syncRowId = ss.selectedId;
			syncPosition = ss.position;
			requestLayout();
		}
	}

	/** The selected row id and position. */
	static class SavedState extends View.BaseSavedState {
		/**
		 * Parcelable requires a public static CREATOR field, and SpinnerSavedStateCreator fills
		 * that role.
		 */
		public static final Parcelable.Creator CREATOR = new SpinnerSavedStateCreator();
		long selectedId;
		int position;

		SavedState(Parcelable superState) {
			super(superState);
		}

		/**
		 * Fields are read in the order writeToParcel writes them: the long id first, then the int
		 * position.
		 */
		SavedState(Parcel in) {
			super(in);
			selectedId = in.readLong();
			position = in.readInt();
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			out.writeLong(selectedId);
			out.writeInt(position);
		}
	}
}
