package com.elnenia.ui.common.view;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期选择框：年、月、日三个滚轮（1900–2100 年），日的范围随年月变化。
 * 确定 → CardRefreshable；getYear/getMonth/getDay 返回不补零的数字字符串。
 */
public class DatePickerDialog extends WheelPickerDialog implements OnWheelChangedListener {
	static final int START_YEAR = 1900;
	static final int END_YEAR = 2100;

	public DatePickerDialog(Context context, View anchor) {
		super(context, anchor, 3);
		wheels[0].setAdapter(new TextList(numbers(START_YEAR, END_YEAR)));
		wheels[1].setAdapter(new TextList(numbers(1, 12)));
		wheels[0].addChangedListener(this);
		wheels[1].addChangedListener(this);
		setDate(new Date());
	}

	/** Shows the given day; a year outside the range is clamped to it. */
	public void setDate(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		int year = Math.max(START_YEAR, Math.min(END_YEAR, c.get(Calendar.YEAR)));
		wheels[0].setCurrentItem(year - START_YEAR);
		wheels[1].setCurrentItem(c.get(Calendar.MONTH));
		updateDays();
		wheels[2].setCurrentItem(c.get(Calendar.DAY_OF_MONTH) - 1);
	}

	@Override
	public void onChanged(int newIndex) {
		updateDays();
	}

	/** The day wheel holds the days of the picked month; a day past its end becomes the last day. */
	private void updateDays() {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(START_YEAR + wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), 1);
		int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
		int day = Math.min(wheels[2].getCurrentItem(), days - 1);
		wheels[2].setAdapter(new TextList(numbers(1, days)));
		wheels[2].setCurrentItem(day);
	}

	public String getYear() {
		return String.valueOf(START_YEAR + wheels[0].getCurrentItem());
	}

	public String getMonth() {
		return String.valueOf(wheels[1].getCurrentItem() + 1);
	}

	public String getDay() {
		return String.valueOf(wheels[2].getCurrentItem() + 1);
	}

	/** The picked day as yyyy-MM-dd. */
	public String getSelectedDate() {
		return String.format("%04d-%02d-%02d", START_YEAR + wheels[0].getCurrentItem(),
				wheels[1].getCurrentItem() + 1, wheels[2].getCurrentItem() + 1);
	}

	/** The picked day, at midnight local time. */
	public Date getSelection() {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(START_YEAR + wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), wheels[2].getCurrentItem() + 1);
		return c.getTime();
	}

	private static ArrayList<String> numbers(int from, int to) {
		ArrayList<String> list = new ArrayList<String>();
		for (int i = from; i <= to; i++) {
			list.add(String.valueOf(i));
		}
		return list;
	}
}
