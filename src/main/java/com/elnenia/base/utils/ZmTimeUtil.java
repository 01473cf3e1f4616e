/*
 * Date helpers built on java.util.Calendar in the default time zone. They give the whole-year age
 * between two millisecond instants, the zodiac name for a month and day taken from the
 * R.array.astros string array, and whether a Date or Calendar falls on the current day.
 * isToday(Date) wraps the date in a Calendar and hands it to isToday(Calendar), which compares
 * year and day of year.
 */
package com.elnenia.base.utils;

import android.content.Context;

import com.elnenia.R;

import java.util.Calendar;
import java.util.Date;

/**
 * 时间工具：年龄、星座、是否今天
 */
public final class ZmTimeUtil {

	/**
	 * 每月中下一个星座开始的日子（1月20日水瓶座 ... 12月22日摩羯座）
	 */
	private static final int[] SIGN_START_DAY = { 20, 19, 21, 20, 21, 22, 23,
			23, 23, 24, 23, 22 };

	private ZmTimeUtil() {
	}

	/**
	 * 计算周岁：当年生日未到则减一
	 * 
	 * @param birthday 出生时间（毫秒）
	 * @param now 当前时间（毫秒）
	 */
	public static int calculateAge(long birthday, long now) {
		Calendar birth = Calendar.getInstance();
		birth.setTimeInMillis(birthday);
		Calendar today = Calendar.getInstance();
		today.setTimeInMillis(now);
		int age = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
		int month = today.get(Calendar.MONTH) - birth.get(Calendar.MONTH);
		// Example: for someone born on the 20th of May, on the 19th of May the month difference is
		// 0 and 19 < 20, so one year is taken off.
		if (month < 0 || (month == 0
				&& today.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
			age--;
		}
		return age;
	}

	/**
	 * 月日对应的星座名称（R.array.astros，从白羊座开始）
	 * 
	 * @param month 月（1-12）
	 * @param day 日
	 */
	public static String describeMonthDay(Context context, int month, int day) {
		// 本月开始的星座：3月为白羊座(0)，1月为水瓶座(10)
		int index = (month + 9) % 12;
		// Example: the 10th of January gives (1+9)%12 = 10, and 10 < 20 steps back to 9. A month
		// outside 1–12 throws at this array lookup.
		if (day < SIGN_START_DAY[month - 1]) {
			index = (index + 11) % 12;
		}
		return context.getResources().getStringArray(R.array.astros)[index];
	}

	/**
	 * 是否是今天
	 */
	public static boolean isToday(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		return isToday(cal);
	}

	/**
	 * 是否是今天
	 */
	public static boolean isToday(Calendar cal) {
		Calendar today = Calendar.getInstance();
		return today.get(Calendar.YEAR) == cal.get(Calendar.YEAR)
				&& today.get(Calendar.DAY_OF_YEAR) == cal.get(Calendar.DAY_OF_YEAR);
	}
}
