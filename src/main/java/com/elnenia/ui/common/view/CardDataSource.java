/*
 * Category picker over cached kinds. Each wheel shows the names of a list kept in the same order,
 * so a wheel index maps straight to a SpaceKind. Moving the first wheel rebuilds the second
 * wheel's list and resets it to the top, and setSelectedId searches both levels.
 */
package com.elnenia.ui.common.view;

import android.content.Context;
import android.view.View;

import com.elnenia.data.cache.CategoryCache;
import com.elnenia.data.model.SpaceKind;

import java.util.ArrayList;

/**
 * 类别选择框：第一个滚轮是根类别（rootKindId）下的二级类别，levels 为 2 时第二个滚轮是所选二级类别
 * 下的三级类别。确定 → CardRefreshable。getSelectedKind 是最后一个滚轮上的类别，getDefaultCard 是
 * 第一个滚轮上的类别（没有三级类别时用它）。
 */
public class CardDataSource extends WheelPickerDialog implements ItemPicker, OnWheelChangedListener {
	private final Context context;
	private final int levels;
	private final ArrayList<SpaceKind> firstKinds;
	/**
	 * updateSecond replaces this list each time the first wheel moves; it is never null.
	 */
	private ArrayList<SpaceKind> secondKinds = new ArrayList<SpaceKind>();

	public CardDataSource(Context context, View anchor, int levels, long rootKindId) {
		super(context, anchor, levels);
		this.context = context;
		this.levels = levels;
		ArrayList<SpaceKind> kinds = CategoryCache.getInstance(context).getLevelTwo(rootKindId);
		// A missing level falls back to an empty list, so the getters return null instead of
		// failing.
		this.firstKinds = kinds != null ? kinds : new ArrayList<SpaceKind>();
		wheels[0].setAdapter(new TextList(names(firstKinds)));
		wheels[0].addChangedListener(this);
		updateSecond();
	}

	@Override
	public void onChanged(int newIndex) {
		updateSecond();
	}

	private void updateSecond() {
		// A one-level picker never touches wheels[1].
		if (levels < 2) {
			return;
		}
		SpaceKind first = getDefaultCard();
		ArrayList<SpaceKind> kinds = first == null ? null
				: CategoryCache.getInstance(context).getLevelThree(first.computeId());
		secondKinds = kinds != null ? kinds : new ArrayList<SpaceKind>();
		wheels[1].setAdapter(new TextList(names(secondKinds)));
		// Resets to the top because the old position belongs to another parent's list.
		wheels[1].setCurrentItem(0);
	}

	/** Shows the kind with this id, on whichever wheel holds it. */
	public void setSelectedId(long kindId) {
		for (int i = 0; i < firstKinds.size(); i++) {
			if (firstKinds.get(i).computeId() == kindId) {
				wheels[0].setCurrentItem(i);
				return;
			}
		}
		if (levels < 2) {
			return;
		}
		// Second pass, for levels 2: each first-level kind's children are fetched until one
		// matches; an id found nowhere changes nothing.
		for (int i = 0; i < firstKinds.size(); i++) {
			ArrayList<SpaceKind> subs = CategoryCache.getInstance(context).getLevelThree(firstKinds.get(i).computeId());
			for (int j = 0; subs != null && j < subs.size(); j++) {
				if (subs.get(j).computeId() == kindId) {
					wheels[0].setCurrentItem(i);
					// Called directly so wheels[1] already holds kind i's children before position
					// j is set.
					updateSecond();
					wheels[1].setCurrentItem(j);
					return;
				}
			}
		}
	}

	public void setSelectedIndex(int index) {
		wheels[0].setCurrentItem(index);
	}

	/** Position on the first wheel. */
	public int getSelectedIndex() {
		return wheels[0].getCurrentItem();
	}

	/** The kind on the last wheel, or null when that wheel is empty. */
	@Override
	public SpaceKind getSelectedKind() {
		if (levels < 2) {
			return getDefaultCard();
		}
		int i = wheels[1].getCurrentItem();
		// An empty list gives null, since index 0 is not less than size 0.
		return i < secondKinds.size() ? secondKinds.get(i) : null;
	}

	/** The kind on the first wheel, or null when there is none. */
	@Override
	public SpaceKind getDefaultCard() {
		int i = wheels[0].getCurrentItem();
		return i < firstKinds.size() ? firstKinds.get(i) : null;
	}

	/**
	 * The names keep the list's order, which keeps wheel positions and list indices aligned.
	 */
	private static ArrayList<String> names(ArrayList<SpaceKind> kinds) {
		ArrayList<String> list = new ArrayList<String>();
		for (SpaceKind kind : kinds) {
			list.add(kind.getName());
		}
		return list;
	}
}
