/*
 * Single-wheel picker over a list of cities. setCities replaces the list and rebuilds the wheel
 * labels from the city names, and getSelectedCity maps the wheel index back into that same list.
 */
package com.elnenia.ui.common.view;

import android.content.Context;
import android.view.View;

import com.elnenia.data.model.City;

import java.util.ArrayList;

/**
 * 城市选择框：一个滚轮列出 setCities 给出的城市，setCityName 选中同名城市。
 */
public class CityPickerPopup extends WheelPickerDialog {
	private ArrayList<City> cities = new ArrayList<City>();

	public CityPickerPopup(Context context, View anchor, int level, int visibleLevels, boolean cancelable) {
		super(context, anchor, 1);
		setCancelable(cancelable);
	}

	public void setCities(ArrayList<City> cities) {
		// A null list becomes an empty one, so setCityName and getSelectedCity can loop and index
		// without null checks.
		this.cities = cities != null ? cities : new ArrayList<City>();
		ArrayList<String> names = new ArrayList<String>();
		for (City city : this.cities) {
			names.add(city.getName());
		}
		wheels[0].setAdapter(new TextList(names));
	}

	public void setCityName(String name) {
		for (int i = 0; i < cities.size(); i++) {
			if (cities.get(i).getName() != null && cities.get(i).getName().equals(name)) {
				wheels[0].setCurrentItem(i);
				return;
			}
		}
	}

	public City getSelectedCity() {
		int i = wheels[0].getCurrentItem();
		return i < cities.size() ? cities.get(i) : null;
	}
}
