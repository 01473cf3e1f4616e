package com.elnenia.ui.common.view.charindex;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.app.ZhimaApplication;
import com.elnenia.data.model.ContactInfo;
import com.elnenia.ui.activity.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Contacts sort by the pinyin of their names, and a touch on the side bar's letter selects the
 * first row under that letter.
 */
@RunWith(RobolectricTestRunner.class)
// the plain Application: the app's start-up requests would answer after this short test ended,
// in the next test's set-up, before its application is made
@Config(application = Application.class)
public class CharIndexTest {

	@Test
	public void contactsSortByPinyin() {
		List<ContactInfo> contacts = new ArrayList<ContactInfo>();
		for (String name : new String[] { "张三", "Bob", "李四", "阿明" }) {
			ContactInfo c = new ContactInfo();
			c.setTitle(name);
			contacts.add(c);
		}
		Collections.sort(contacts, new PinyinComparator());
		List<String> names = new ArrayList<String>();
		for (ContactInfo c : contacts) {
			names.add(c.getTitle());
		}
		assertEquals(Arrays.asList("阿明", "Bob", "李四", "张三"), names);
		assertEquals("ZS", PinyinComparator.toPinyinLetters("张三"));
	}

	@Test
	@Config(application = ZhimaApplication.class) // BaseActivity is the app's own
	public void contactsWhoseNamesStartWithASymbolShareOneHeader() {
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ArrayList<ContactInfo> contacts = new ArrayList<ContactInfo>();
		for (String name : new String[] { "\u2605Star", "\u2605Sun" }) {
			ContactInfo c = new ContactInfo();
			c.setTitle(name);
			contacts.add(c);
		}
		ContactAdapter adapter = new ContactAdapter(activity, contacts);
		ListView list = new ListView(activity);
		View first = adapter.getView(0, null, list);
		View second = adapter.getView(1, null, list);
		assertEquals("*", ((TextView) first.findViewById(R.id.name)).getText().toString());
		assertEquals(View.GONE, second.findViewById(R.id.name).getVisibility());
	}

	@Test
	public void touchingALetterSelectsItsFirstRow() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final List<String> rows = Arrays.asList("Anna", "Bob", "Dan", "Dora", "Zoe");
		final List<Integer> selected = new ArrayList<Integer>();
		ListView list = new ListView(activity) {
			@Override
			public void setSelection(int position) {
				selected.add(position);
			}
		};
		list.setAdapter(new Indexed(activity, rows));

		CharSideBar bar = new CharSideBar(activity);
		bar.setListView(list);
		bar.layout(0, 0, 20, 520); // 26 slots of 20 px
		// y = 65 is in slot 3, the letter D; y = 45 is C, which has no row
		bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 65, 0));
		bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 45, 0));
		assertEquals(Arrays.asList(2), selected);
		bar.hideHint();
	}

	/** Rows whose section is their first letter. */
	private static final class Indexed extends ArrayAdapter<String> implements SectionIndexer {
		Indexed(Activity activity, List<String> rows) {
			super(activity, android.R.layout.simple_list_item_1, rows);
		}

		@Override
		public int getPositionForSection(int section) {
			for (int i = 0; i < getCount(); i++) {
				if (getItem(i).charAt(0) == section) {
					return i;
				}
			}
			return -1;
		}

		@Override
		public int getSectionForPosition(int position) {
			return 0;
		}

		@Override
		public Object[] getSections() {
			return null;
		}
	}
}
