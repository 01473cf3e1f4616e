/*
 * Runs the diary comment screens against the local server that AppTestSupport starts before each
 * test and stops after it. Each test first signs in through login, which posts credentials
 * straight to the server and stores the returned token in AccountManager before any activity is
 * built. One test loads the list, posts through the comment screen and then reloads the list. The
 * other checks that a blank comment never starts a request. DiaryEditTest reuses login.
 */
package com.elnenia.ui.diary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.elnenia.AppTestSupport;
import com.elnenia.R;
import com.elnenia.data.cache.AccountManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * A diary's comments are listed from the server, and a comment written on the comment screen is
 * posted and shows up in the list.
 */
@RunWith(RobolectricTestRunner.class)
public class DiaryCommentsTest {
	/**
	 * Owns the test server. A fresh one is started in setUp and stopped in tearDown, so every test
	 * sees the same initial data.
	 */
	private final AppTestSupport support = new AppTestSupport();

	@Before
	public void setUp() throws Exception {
		support.start();
		login(support, "13800000001");
	}

	@After
	public void tearDown() {
		support.stop();
	}

	@Test
	public void commentIsPostedAndListed() throws Exception {
		DiaryCommentListActivity list = Robolectric.buildActivity(DiaryCommentListActivity.class,
				new Intent().putExtra("diary_Id", 1L)).setup().get();
		// The list loads asynchronously. waitFor polls until the condition holds and returns
		// whether it did, and the server starts with one comment on diary 1.
		assertTrue(AppTestSupport.waitFor(() -> list.adapter.getCount() == 1));
		assertEquals("Congratulations", list.adapter.getItem(0).getContent());

		DiaryCommentActivity comment = Robolectric.buildActivity(DiaryCommentActivity.class,
				new Intent().putExtra("diary_Id", 1L)).setup().get();
		((EditText) comment.findViewById(R.id.diary_edit_input)).setText("Nice day");
		comment.findViewById(R.id.diary_edit_send).performClick();
		// After a successful post, the comment screen finishes with RESULT_OK.
		assertTrue(AppTestSupport.waitFor(comment::isFinishing));
		assertEquals(Activity.RESULT_OK, shadowOf(comment).getResultCode());

		// The two activities were built separately, so no result passes between them. The test
		// hands the list the result itself, with request code 1000, to make the list reload.
		list.onActivityResult(1000, Activity.RESULT_OK, null);
		assertTrue(AppTestSupport.waitFor(() -> list.adapter.getCount() == 2));
		// The reloaded list has the new comment at index 0, ahead of the existing one.
		assertEquals("Nice day", list.adapter.getItem(0).getContent());
	}

	@Test
	public void blankCommentIsNotSent() {
		DiaryCommentActivity comment = Robolectric.buildActivity(DiaryCommentActivity.class,
				new Intent().putExtra("diary_Id", 1L)).setup().get();
		((EditText) comment.findViewById(R.id.diary_edit_input)).setText("   ");
		comment.findViewById(R.id.diary_edit_send).performClick();
		// settle lets pending work run, so a send started by mistake would show in the checks
		// below.
		AppTestSupport.settle();
		assertFalse(comment.isFinishing());
		assertFalse(comment.isProgressShowing());
	}

	/** Signs the account in at the server and keeps its token, as the login screen does. */
	static void login(AppTestSupport support, String account) throws Exception {
		// The server URL must end in a slash, because the path is appended without one.
		HttpURLConnection conn = (HttpURLConnection) new URL(support.server.getUrl() + "rest/service/user/login")
				.openConnection();
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		OutputStream out = conn.getOutputStream();
		// The body is built by concatenation, so the account string is written into the JSON
		// as-is; the password is fixed.
		out.write(("{\"account\":\"" + account + "\",\"password\":\"123456\"}").getBytes(StandardCharsets.UTF_8));
		out.close();
		InputStream in = conn.getInputStream();
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		in.transferTo(buf);
		in.close();
		// The token is read from the first element of the reply's "items" array.
		JSONObject session = new JSONObject(buf.toString("UTF-8")).getJSONArray("items").getJSONObject(0);
		// The token is stored in the app-wide AccountManager, so screens built later in the test
		// find it.
		AccountManager.getInstance(AppTestSupport.app()).setAccessToken(session.getString("accessToken"));
	}
}
