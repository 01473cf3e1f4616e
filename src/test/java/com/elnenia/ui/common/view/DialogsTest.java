/*
 * Each test builds a plain activity and drives one of the app's dialogs by clicking its views
 * directly. Listener callbacks append short strings to a shared list, and the assertions compare
 * that list's printed form, so the order of the callbacks matters. The date picker test also reads
 * the picker's wheels to show how a day is clamped when the month or year changes.
 */
package com.elnenia.ui.common.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.elnenia.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The choice and confirm dialogs report what the user pressed, and the date picker keeps the day
 * inside the picked month.
 */
@RunWith(RobolectricTestRunner.class)
// the plain Application: the app's start-up requests would answer after this short test ended,
// in the next test's set-up, before its application is made
@Config(application = Application.class)
public class DialogsTest {
	private Activity activity;
	/**
	 * JUnit makes a new test instance for each test, so this list starts empty every time; a
	 * printed list such as "[picked 1]" therefore holds only the current test's callbacks.
	 */
	private final List<String> events = new ArrayList<String>();

	@Before
	public void setUp() {
		// setup() takes the activity through create, start and resume, so the dialogs built on it
		// have a live window to show in.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@Test
	public void actionSheetReportsThePickedRowAndCloses() {
		ActionSheet sheet = new ActionSheet(activity);
		sheet.setTitle("选择头像");
		sheet.setItems(new String[] { "拍照上传", "本地上传" });
		sheet.setOnItemSelectedListener(new ActionSheetListener() {
			@Override
			public void onItemSelected(int index) {
				events.add("picked " + index);
			}
		});
		sheet.show();
		// Row indexes start at zero: child 1 is the second row, so the listener gets 1, and the
		// click also dismisses the sheet.
		sheet.itemsView.getChildAt(1).performClick();
		assertEquals("[picked 1]", events.toString());
		assertFalse(sheet.isShowing());
	}

	@Test
	public void confirmDialogTellsWhichButtonWasPressed() {
		DeleteConfirmListener listener = new DeleteConfirmListener() {
			@Override
			public void onConfirm() {
				events.add("confirm");
			}

			@Override
			public void onCancel() {
				events.add("cancel");
			}
		};
		ConfirmDialog dialog = new ConfirmDialog(activity);
		dialog.setMessage("确定删除此好友吗？");
		dialog.show();
		// a listener set after show() is still the one told
		dialog.setListener(listener);
		dialog.findViewById(R.id.confirm_ok).performClick();
		assertFalse(dialog.isShowing());

		// A second dialog shares the same listener, so the list records both presses in click
		// order: confirm first, then cancel.
		ConfirmDialog other = new ConfirmDialog(activity);
		other.setListener(listener);
		other.show();
		other.findViewById(R.id.confirm_cancel).performClick();
		assertEquals("[confirm, cancel]", events.toString());
	}

	@Test
	public void datePickerKeepsTheDayInsideTheMonthAndTheYearsInRange() {
		DatePickerDialog picker = new DatePickerDialog(activity, null);
		Calendar c = Calendar.getInstance();
		// clear() zeroes every field, so the calendar holds exactly 31 March 2012 with no time of
		// day left over from now.
		c.clear();
		c.set(2012, Calendar.MARCH, 31);
		picker.setDate(c.getTime());
		assertEquals("2012-03-31", picker.getSelectedDate());

		// Wheel 1 is the month, and item 1 is February; day 31 does not fit, so it is clamped to
		// 29 because 2012 is a leap year.
		picker.wheels[1].setCurrentItem(1); // February of a leap year
		assertEquals("2012-02-29", picker.getSelectedDate());
		// Wheel 0 counts years from 1900, so item 113 is 2013; February 2013 has 28 days, so day
		// 29 drops to 28, and the month reads "2" without padding.
		picker.wheels[0].setCurrentItem(2013 - 1900);
		assertEquals("2013-02-28", picker.getSelectedDate());
		assertEquals("2", picker.getMonth());
		assertEquals("28", picker.getDay());

		// 1800 comes before the first year on the wheel, so the picker shows 1900, its lowest
		// year.
		c.set(1800, Calendar.JANUARY, 5);
		picker.setDate(c.getTime());
		assertEquals("1900", picker.getYear());

		picker.setPositiveButton(R.string.uic_ok, new CardRefreshable() {
			@Override
			public void refresh() {
				events.add("refresh");
			}
		});
		picker.show();
		picker.findViewById(R.id.picker_ok).performClick();
		assertTrue(events.contains("refresh"));
	}
}
