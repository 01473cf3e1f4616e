/*
 * Keeps the scroll position snapped to one of two states: scrollX 0 shows the menu, and scrollX
 * equal to the menu width shows the main view. The state is the static menuOpen, which is shared
 * by every instance. A layout change restores the saved state, and each touch release works out a
 * new state from the current scroll.
 */
package com.elnenia.ui.sidebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * 侧滑菜单：内容是横排的 [菜单, 主界面]，平时滚到主界面，向右拖过一半菜单宽度松手则露出菜单。
 * 菜单露出时 menuOpen 为 true（SlidingLinearLayout 据此拦截触摸）。
 */
public class MenuHorizontalScrollView extends HorizontalScrollView {
	/**
	 * This field is static, so every instance shares it and it survives a new view being built.
	 */
	public static boolean menuOpen = false;

	public MenuHorizontalScrollView(Context context) {
		super(context);
		setHorizontalScrollBarEnabled(false);
	}

	public MenuHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
	}

	/**
	 * The menu is the first child of the first child. The result is 0 when either is missing or
	 * not yet laid out.
	 */
	private int menuWidth() {
		if (getChildCount() == 0) {
			return 0;
		}
		ViewGroup row = (ViewGroup) getChildAt(0);
		View menu = row.getChildCount() > 0 ? row.getChildAt(0) : null;
		return menu == null ? 0 : menu.getWidth();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (changed) {
			// Only a real change of bounds re-snaps to the saved state, so ordinary relayouts do
			// not jump the view.
			scrollTo(menuOpen ? 0 : menuWidth(), 0);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
			int width = menuWidth();
			// Example: with a menu width of 300, a release at scrollX 120 is less than 150, so the
			// menu opens and the view scrolls to 0. A release at 200 closes it and scrolls to 300.
			menuOpen = getScrollX() < width / 2;
			smoothScrollTo(menuOpen ? 0 : width, 0);
			// Consuming the up or cancel event keeps HorizontalScrollView from starting its own
			// fling, so the view always lands on one of the two states.
			return true;
		}
		return super.onTouchEvent(ev);
	}
}
