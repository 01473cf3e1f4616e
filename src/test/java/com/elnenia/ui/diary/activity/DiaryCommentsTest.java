package com.elnenia.ui.diary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.elnenia.R;
import com.elnenia.base.prefs.PrefKey;
import com.elnenia.base.prefs.PreferenceStore;
import com.elnenia.data.cache.AccountManager;
import com.elnenia.server.ApiServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

/**
 * A diary's comments are listed from the server, and a comment written on the comment screen is
 * posted and shows up in the list.
 */
@RunWith(RobolectricTestRunner.class)
public class DiaryCommentsTest {
	private ApiServer server;
	private String url;

	@Before
	public void setUp() throws Exception {
		server = new ApiServer();
		url = server.start(0);
		PreferenceStore.putString(RuntimeEnvironment.getApplication(), PrefKey.FIXED_SERVER_URL, url);
		JSONObject session = new JSONObject(post(url + "rest/service/user/login",
				"{\"account\":\"13800000001\",\"password\":\"123456\"}")).getJSONArray("items").getJSONObject(0);
		AccountManager.getInstance(RuntimeEnvironment.getApplication()).setAccessToken(session.getString("accessToken"));
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void commentIsPostedAndListed() throws Exception {
		final DiaryCommentListActivity list = Robolectric.buildActivity(DiaryCommentListActivity.class,
				new Intent().putExtra("diary_Id", 1L)).setup().get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.adapter.getCount() == 1;
			}
		});
		assertEquals("Congratulations", list.adapter.getItem(0).getContent());

		final DiaryCommentActivity comment = Robolectric.buildActivity(DiaryCommentActivity.class,
				new Intent().putExtra("diary_Id", 1L)).setup().get();
		((EditText) comment.findViewById(R.id.diary_edit_input)).setText("Nice day");
		comment.findViewById(R.id.diary_edit_send).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return comment.isFinishing();
			}
		});
		assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(comment).getResultCode());

		list.onActivityResult(1000, Activity.RESULT_OK, null);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.adapter.getCount() == 2;
			}
		});
		assertEquals("Nice day", list.adapter.getItem(0).getContent());
	}

	@Test
	public void emptyCommentIsNotSent() throws Exception {
		DiaryCommentActivity comment = Robolectric.buildActivity(DiaryCommentActivity.class,
				new Intent().putExtra("diary_Id", 1L)).setup().get();
		((EditText) comment.findViewById(R.id.diary_edit_input)).setText("   ");
		comment.findViewById(R.id.diary_edit_send).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(!comment.isFinishing());
		assertTrue(!comment.isProgressShowing());
	}

	static void waitFor(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 100 && !done.call(); i++) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(50);
			ShadowLooper.idleMainLooper();
		}
		assertTrue("timed out", done.call());
	}

	static String post(String address, String body) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(address).openConnection();
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		OutputStream out = conn.getOutputStream();
		out.write(body.getBytes(StandardCharsets.UTF_8));
		out.close();
		InputStream in = conn.getInputStream();
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		byte[] b = new byte[4096];
		int n;
		while ((n = in.read(b)) != -1) {
			buf.write(b, 0, n);
		}
		in.close();
		return new String(buf.toByteArray(), StandardCharsets.UTF_8);
	}
}
