/*
 * Drives three couple-space screens under Robolectric against a local ApiServer, and checks each
 * outcome by querying that server directly over HTTP. Each test logs in through the REST API,
 * which stores the access token in this class for its own requests and in AccountManager for the
 * app. It then loads space 501 and registers it with DiaryManager, so the screen opened by that
 * space's id can find it. Screens finish their work asynchronously, so each test pumps the main
 * looper through waitFor until a visible sign of completion appears. setUp and tearDown start and
 * stop a fresh server for every test.
 */
package com.elnenia.ui.space.zmspace.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.elnenia.R;
import com.elnenia.base.prefs.PrefKey;
import com.elnenia.base.prefs.PreferenceStore;
import com.elnenia.data.cache.AccountManager;
import com.elnenia.data.cache.AppConfig;
import com.elnenia.data.cache.DiaryManager;
import com.elnenia.data.model.ZmObject;
import com.elnenia.data.model.ZmObjectFactory;
import com.elnenia.server.ApiServer;
import com.elnenia.ui.common.view.ZhimaEditView;

import org.json.JSONArray;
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
 * The couple space (seed space 501, owned by user 2) against the server stand-in: a message left on
 * the message board reaches the server, a visitor's page lists only that visitor's messages, and a
 * name edited on the intro editor is saved under the field the intro shows.
 */
@RunWith(RobolectricTestRunner.class)
public class CoupleSpaceScreensTest {
	private ApiServer server;
	/**
	 * REST base: the URL the server returned plus rest/service/, which prefixes every request path
	 * here.
	 */
	private String root;
	/**
	 * Null until login runs, so a request made before login goes out without the X-Access-Token
	 * header.
	 */
	private String token;

	@Before
	public void setUp() throws Exception {
		server = new ApiServer();
		String url = server.start(0);
		root = url + "rest/service/";
		// Points the app's fixed-server setting at the URL this start returned.
		PreferenceStore.putString(RuntimeEnvironment.getApplication(), PrefKey.FIXED_SERVER_URL, url);
		// The singleton outlives a test; it must read this test's settings.
		AppConfig.getInstance(RuntimeEnvironment.getApplication()).setContext(RuntimeEnvironment.getApplication());
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void messageLeftOnTheBoardReachesTheServer() throws Exception {
		login("13800000001");
		ZmObject couple = loadSpace("wedding", 501);
		final ZmSpaceCommentActivity board = Robolectric.buildActivity(ZmSpaceCommentActivity.class,
				new Intent().putExtra("activity_extra", couple.computeId())).setup().get();
		// Typing and then clicking the action button of the comment_input view sends the message.
		// The cleared input is the only completion signal the test waits on.
		board.inputEdit.setText("Congratulations");
		((ZhimaEditView) board.findViewById(R.id.comment_input)).getActionButton().performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return board.inputEdit.getText().length() == 0;
			}
		});
		// Reads the board back from the server rather than from the screen, so a match proves the
		// message was stored. The first page of up to 20 items is scanned for the text.
		JSONArray messages = items(request("GET", root + "visited/5/501/message?pageSize=20&lastId=0", null));
		boolean found = false;
		for (int i = 0; i < messages.length(); i++) {
			found |= "Congratulations".equals(messages.getJSONObject(i).getString("content"));
		}
		assertTrue(found);
	}

	@Test
	public void visitorPageListsOnlyThatVisitorsMessages() throws Exception {
		login("13800000001");
		// Posted by the logged-in account before the page opens. It must be absent from the page
		// opened with second extra 3, which must show exactly one other message.
		request("POST", root + "visited/5/501/message", "{\"content\":\"From demo\",\"repliedId\":-1}");
		ZmObject couple = loadSpace("wedding", 501);
		final ZmSpaceVisitedCommentActivity page = Robolectric.buildActivity(ZmSpaceVisitedCommentActivity.class,
				new Intent().putExtra("activity_extra", couple.computeId()).putExtra("activity_extra2", 3L))
				.setup().get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The test treats a non-null list as the end of loading.
				return page.commentItems != null;
			}
		});
		assertEquals(1, page.commentItems.size());
		assertEquals("Best wishes", page.commentItems.get(0).getContent());
	}

	@Test
	public void editedNameIsSavedAsTheFirstPartnersName() throws Exception {
		login("13800000002");
		ZmObject couple = loadSpace("wedding", 501);
		final CoupleIntroEditModifyActivity editor = Robolectric.buildActivity(CoupleIntroEditModifyActivity.class,
				new Intent().putExtra("info", "Lily").putExtra("theme", 20).putExtra("length", 10)
						.putExtra("id", couple.getId())).setup().get();
		// The editor opens with the existing text Lily. The save is checked on the server through
		// the space's femaleName field, not on the screen.
		editor.inputEdit.setText("Lily Wang");
		// The editor hides the keyboard from the focused view once saved; on a device that is the input.
		org.robolectric.Shadows.shadowOf(editor).setCurrentFocus(editor.inputEdit);

		editor.findViewById(R.id.topbar_right_item).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return editor.isFinishing();
			}
		});
		// 111 is the result code the test expects the editor to set on finishing. Finishing alone
		// does not prove the save, so the server is queried as well.
		assertEquals(111, org.robolectric.Shadows.shadowOf(editor).getResultCode());
		JSONObject saved = items(request("GET", root + "space/wedding/501", null)).getJSONObject(0);
		assertEquals("Lily Wang", saved.getString("femaleName"));
	}

	/**
	 * Every account here uses password 123456. The token from the reply replaces any earlier one,
	 * both for the helper requests and for the app.
	 */
	private void login(String account) throws Exception {
		JSONObject session = items(request("POST", root + "user/login",
				"{\"account\":\"" + account + "\",\"password\":\"123456\"}")).getJSONObject(0);
		token = session.getString("accessToken");
		AccountManager.getInstance(RuntimeEnvironment.getApplication()).setAccessToken(token);
	}

	/** The space as the server sends it, put where the screens look it up. */
	private ZmObject loadSpace(String typeName, long id) throws Exception {
		ZmObject space = ZmObjectFactory.fromJson(items(request("GET", root + "space/" + typeName + "/" + id, null))
				.getJSONObject(0));
		DiaryManager.getInstance(RuntimeEnvironment.getApplication()).putDiary(space);
		return space;
	}

	/**
	 * Any reply whose code is not 0 fails the test, with the whole reply as the failure message.
	 * On success the items array is returned even for single objects, hence the getJSONObject(0)
	 * calls.
	 */
	private static JSONArray items(String reply) throws Exception {
		JSONObject json = new JSONObject(reply);
		assertEquals(reply, 0, json.getInt("code"));
		return json.getJSONArray("items");
	}

	/**
	 * Runs at most 100 rounds of about 50 ms, so roughly five seconds. The looper is idled before
	 * and after each sleep, so tasks posted once a background reply arrives get run. The final
	 * call decides the result, so a condition met on the last round still passes.
	 */
	private static void waitFor(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 100 && !done.call(); i++) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(50);
			ShadowLooper.idleMainLooper();
		}
		assertTrue("timed out", done.call());
	}

	/**
	 * Sends one blocking request and returns the reply body as UTF-8 text. If there is a body,
	 * output mode is switched on before writing. For an error status, getInputStream throws an
	 * IOException, so a failing call ends the test instead of returning an error body.
	 */
	private String request(String method, String address, String body) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(address).openConnection();
		conn.setRequestMethod(method);
		if (token != null) {
			conn.setRequestProperty("X-Access-Token", token);
		}
		if (body != null) {
			conn.setDoOutput(true);
			OutputStream out = conn.getOutputStream();
			out.write(body.getBytes(StandardCharsets.UTF_8));
			out.close();
		}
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
