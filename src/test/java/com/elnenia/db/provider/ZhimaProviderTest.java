/*
 * Registers the content provider under the authority com.elnenia before each test, then works its
 * tables through the ContentResolver as the app would. One test takes a favorite row through
 * insert, update and delete, using countFavorites to count the rows with a given title after each
 * step. Another checks that a path the provider does not serve is refused. The third inserts a
 * user built from UserDao's values and reads every user back, keyed by id.
 */
package com.elnenia.db.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.elnenia.data.model.UserInfo;
import com.elnenia.db.controller.UserDao;

import java.util.TreeMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Rows go in, come back, change and go away through the content provider's URIs, and the user
 * table's DAO reads back what it wrote.
 */
@RunWith(RobolectricTestRunner.class)
// the plain Application: the app's start-up requests would answer after this short test ended,
// in the next test's set-up, before its application is made
@Config(application = Application.class)
public class ZhimaProviderTest {

	private ContentResolver resolver;

	@Before
	public void setUp() {
		Robolectric.buildContentProvider(ZhimaProvider.class).create("com.elnenia");
		resolver = RuntimeEnvironment.getApplication().getContentResolver();
	}

	/**
	 * Counts the favorite rows whose title equals the argument, closing the cursor before it
	 * returns.
	 */
	private int countFavorites(String title) {
		Cursor cursor = resolver.query(new FavoriteTable().getContentUri(), new String[] { "id", "title" },
				"title = ?", new String[] { title }, null);
		int count = cursor.getCount();
		cursor.close();
		return count;
	}

	@Test
	public void insertQueryUpdateDelete() {
		Uri uri = new FavoriteTable().getContentUri();
		ContentValues values = new ContentValues();
		values.put("id", 42L);
		values.put("title", "Tea house");
		values.put("targetType", 1);
		Uri row = resolver.insert(uri, values);
		// The returned URI ends in the new row's id, so a positive id shows the insert took.
		assertTrue(ContentUris.parseId(row) > 0);
		assertEquals(1, countFavorites("Tea house"));

		ContentValues changed = new ContentValues();
		changed.put("title", "Coffee house");
		// Exactly one row matches id 42, so the update reports one changed row; afterwards the old
		// title matches none and the new one matches once.
		assertEquals(1, resolver.update(uri, changed, "id = ?", new String[] { "42" }));
		assertEquals(0, countFavorites("Tea house"));
		assertEquals(1, countFavorites("Coffee house"));

		assertEquals(1, resolver.delete(uri, "id = ?", new String[] { "42" }));
		assertEquals(0, countFavorites("Coffee house"));
	}

	@Test(expected = IllegalArgumentException.class)
	public void unregisteredTableIsRefused() {
		// The path tcProvince is not served by the provider, which throws the
		// IllegalArgumentException this test expects.
		resolver.query(Uri.parse("content://com.elnenia/tcProvince"), null, null, null, null);
	}

	@Test
	public void userDaoReadsBackTheUsersItWrote() {
		UserDao dao = new UserDao(RuntimeEnvironment.getApplication());
		UserInfo user = new UserInfo(7L);
		user.setNickname("lei");
		user.setImageUrl("http://img.example/7.png");
		resolver.insert(new UserTable().getContentUri(), dao.buildValues(user));

		// queryAllMap keys users by id, so the single inserted row is found under 7L, with the
		// nickname and image URL as written.
		TreeMap<Long, UserInfo> users = dao.queryAllMap();
		assertEquals(1, users.size());
		assertEquals("lei", users.get(7L).getNickname());
		assertEquals("http://img.example/7.png", users.get(7L).getImageUrl());
	}
}
