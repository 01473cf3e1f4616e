/*
 * One owner writes and publishes a diary for a wedding space, then the test checks the result
 * twice. It reads the app's cached list of that space's diaries, and it reads the server's own
 * list over HTTP, bypassing the app.
 */
package com.elnenia.ui.diary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.elnenia.AppTestSupport;
import com.elnenia.R;
import com.elnenia.data.cache.DiaryDataManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * A diary written by a space's owner is published to the space and heads its cached list.
 */
@RunWith(RobolectricTestRunner.class)
public class DiaryEditTest {
	/**
	 * Each test gets its own server: it is started in setUp and stopped in tearDown.
	 */
	private final AppTestSupport support = new AppTestSupport();

	@Before
	public void setUp() throws Exception {
		support.start();
		// user 2 owns the wedding space 501
		DiaryCommentsTest.login(support, "13800000002");
	}

	@After
	public void tearDown() {
		support.stop();
	}

	@Test
	public void diaryIsPublishedToTheSpace() throws Exception {
		DiaryEditActivity edit = Robolectric.buildActivity(DiaryEditActivity.class,
				new Intent().putExtra("space_id", 501L).putExtra("space_type", 5)).setup().get();
		((EditText) edit.findViewById(R.id.diary_compose_title)).setText("Honeymoon");
		((EditText) edit.findViewById(R.id.diary_compose_text)).setText("By the sea");
		edit.findViewById(R.id.diary_compose_publish).performClick();
		// The cache and the server are read only after the edit screen has finished.
		assertTrue(AppTestSupport.waitFor(edit::isFinishing));

		// Item 0 is the head of the cached list, so the new diary must come first.
		assertEquals("Honeymoon",
				DiaryDataManager.getInstance(edit).getDiaries(501, true).getItems().get(0).getTitle());
		// This asks the server directly for the space's first page of diaries (page size 20,
		// starting from lastId 0), so what is checked is what was sent, not what the app cached.
		InputStream in = new URL(support.server.getUrl() + "rest/service/blog/space/wedding/501?pageSize=20&lastId=0")
				.openStream();
		JSONArray items = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("items");
		in.close();
		// There are three items: the new diary plus the two the server already held for space 501.
		assertEquals(3, items.length());
		// The typed text is stored wrapped in a paragraph, so "By the sea" comes back as "<p>By
		// the sea</p>".
		assertEquals("<p>By the sea</p>", items.getJSONObject(0).getString("content"));
	}
}
