package com.elnenia.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.Date;

/**
 * A person's age is set from the birthday when the model is read, the couple date editor labels a
 * date with its star sign, and the comment and visitor lists label today's entries.
 */
@RunWith(RobolectricTestRunner.class)
// the plain Application: the app's start-up requests would answer after this short test ended,
// in the next test's set-up, before its application is made
@Config(application = Application.class)
public class ZmTimeUtilTest {

	private static long at(int year, int month, int day) {
		Calendar cal = Calendar.getInstance();
		cal.clear();
		cal.set(year, month - 1, day, 12, 0);
		return cal.getTimeInMillis();
	}

	@Test
	public void ageCountsBirthdaysReachedAndTodayIsToday() {
		long birthday = at(1990, 6, 15);
		assertEquals(29, ZmTimeUtil.calculateAge(birthday, at(2020, 6, 14)));
		assertEquals(30, ZmTimeUtil.calculateAge(birthday, at(2020, 6, 15)));
		assertEquals(29, ZmTimeUtil.calculateAge(birthday, at(2020, 1, 1)));

		assertTrue(ZmTimeUtil.isToday(new Date()));
		Calendar yesterday = Calendar.getInstance();
		yesterday.add(Calendar.DAY_OF_YEAR, -1);
		assertFalse(ZmTimeUtil.isToday(yesterday));
	}

	@Test
	public void monthAndDayGiveTheStarSign() {
		Context context = RuntimeEnvironment.getApplication();
		assertEquals("白羊座", ZmTimeUtil.describeMonthDay(context, 3, 21));
		assertEquals("双鱼座", ZmTimeUtil.describeMonthDay(context, 3, 20));
		assertEquals("摩羯座", ZmTimeUtil.describeMonthDay(context, 1, 19));
		assertEquals("水瓶座", ZmTimeUtil.describeMonthDay(context, 1, 20));
		assertEquals("摩羯座", ZmTimeUtil.describeMonthDay(context, 12, 22));
		assertEquals("射手座", ZmTimeUtil.describeMonthDay(context, 12, 21));
	}
}
