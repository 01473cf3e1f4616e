/*
 * A three-wheel dialog in which each wheel lists the names of one region level, and changing a
 * wheel reloads every wheel to its right. The first wheel's list is read once in the constructor.
 * Moving the first wheel rebuilds the second from the chosen region's children, resets it to index
 * 0 and then rebuilds the third. The lists first, second and third stay index-aligned with their
 * wheels, so the get*Item methods map a wheel index back to a City.
 */
package com.elnenia.ui.common.view;

import android.content.Context;
import android.widget.TextView;

import com.elnenia.data.cache.RegionService;
import com.elnenia.data.model.City;

import java.util.ArrayList;

/**
 * 地区选择框：省、市、区三个滚轮（RegionService 的地区表），确定 → ActionListener.onAction()。
 * includeEmpty 为 true 时市、区滚轮保留开头的“全部”项（id 为 -1）。
 */
public class TextPicker extends WheelPickerDialog implements OnWheelChangedListener {
	private final RegionService regions;
	private final boolean includeEmpty;
	private final ArrayList<City> first;
	private ArrayList<City> second = new ArrayList<City>();
	private ArrayList<City> third = new ArrayList<City>();
	private ActionListener confirmListener;

	public TextPicker(Context context, TextView target, boolean includeEmpty) {
		super(context, target, 3);
		this.regions = RegionService.getInstance(context);
		this.includeEmpty = includeEmpty;
		this.first = regions.getRegions();
		wheels[0].setAdapter(new TextList(names(first)));
		wheels[0].addChangedListener(this);
		wheels[1].addChangedListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(int newIndex) {
				updateThird();
			}
		});
		updateSecond();
	}

	@Override
	public void onChanged(int newIndex) {
		updateSecond();
	}

	private void updateSecond() {
		City province = getFirstItem();
		// With nothing chosen on the first wheel, the second and third wheels are emptied.
		second = province == null ? new ArrayList<City>() : regions.getChildRegions(province.getId(), includeEmpty);
		wheels[1].setAdapter(new TextList(names(second)));
		wheels[1].setCurrentItem(0);
		updateThird();
	}

	private void updateThird() {
		City city = getSecondItem();
		third = city == null ? new ArrayList<City>() : regions.getAllChildRegions(city.getId(), includeEmpty);
		wheels[2].setAdapter(new TextList(names(third)));
		wheels[2].setCurrentItem(0);
	}

	public void setOnConfirmListener(ActionListener listener) {
		this.confirmListener = listener;
	}

	@Override
	public void onClick(android.view.View v) {
		super.onClick(v);
		// The superclass handles the click first; the listener runs only for the OK button.
		if (v.getId() == com.elnenia.R.id.picker_ok && confirmListener != null) {
			confirmListener.onAction();
		}
	}

	public City getFirstItem() {
		return item(first, 0);
	}

	public City getSecondItem() {
		return item(second, 1);
	}

	public City getThirdItem() {
		return item(third, 2);
	}

	private City item(ArrayList<City> list, int wheel) {
		int i = wheels[wheel].getCurrentItem();
		// Returns null when the wheel index is past its list, for example index 0 on an empty
		// list.
		return list != null && i < list.size() ? list.get(i) : null;
	}

	private static ArrayList<String> names(ArrayList<City> cities) {
		ArrayList<String> list = new ArrayList<String>();
		if (cities != null) {
			for (City city : cities) {
				list.add(city.getName());
			}
		}
		return list;
	}
}
